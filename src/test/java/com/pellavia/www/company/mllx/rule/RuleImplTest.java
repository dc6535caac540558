/*
 * Checks which reads RuleImpl reports on the default EventBus. The test subscribes itself, gathers
 * each NewsReadableDb posted, then reads one advert twice and one news item once without a touch.
 */
package com.pellavia.www.company.mllx.rule;

import static org.junit.Assert.assertEquals;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RuleImplTest {

    private final List<NewsReadableDb> posted = new ArrayList<>();

    @Subscribe
    public void onRead(NewsReadableDb db) {
        posted.add(db);
    }

    @Test
    public void advertIsCountedOnceAndNewsOnlyAfterReadingAndTouch() {
        // Registering before the first read matters, since anything posted earlier would never
        // reach onRead; unregistering in finally keeps the shared default bus from holding this
        // test instance.
        EventBus.getDefault().register(this);
        try {
            RuleImpl rule = RuleImpl.getInstance();
            rule.readAdvert("ad-1");
            rule.readAdvert("ad-1");
            // The second readAdvert with the same id adds nothing, so only one event is expected.
            assertEquals(1, posted.size());
            assertEquals(Rule.CHANNER_AD, posted.get(0).getChannel());

            rule.readNews("news-1", "wechat");
            rule.onStart("news-1");
            rule.onPause("news-1");
            // not touched and shorter than the reading limit: nothing posted
            assertEquals(1, posted.size());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
