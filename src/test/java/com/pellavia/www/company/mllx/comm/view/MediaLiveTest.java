/*
 * Exercises the TV and radio screens reached from the media tab, reusing MediaTabTest's helpers to
 * open the tab, tap rows and track the screens it builds. Each test waits for the two-channel list
 * to load, then inspects the SampleVideoPlayer: its URL, read by reflection, its GSY state, and
 * whether GSYVideoManager's shared listener is that player. A channel's highlight is checked by
 * comparing a row's text colour with the select colour after settle lets the list lay out again.
 * The error-path test points DebugUtils at an address where nothing listens before a screen is
 * built, then restores the server and taps the error view to reload.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melnefen.videoplayer.SampleVideoPlayer;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.TestApp;
import com.pellavia.www.company.mllx.utils.DebugUtils;
import com.pellavia.www.company.mllx.weight.MultiStateView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import static com.pellavia.www.company.mllx.comm.view.MediaTabTest.DEAD;
import static com.pellavia.www.company.mllx.comm.view.MediaTabTest.awaitError;
import static com.pellavia.www.company.mllx.comm.view.MediaTabTest.closeAll;
import static com.pellavia.www.company.mllx.comm.view.MediaTabTest.mediaList;
import static com.pellavia.www.company.mllx.comm.view.MediaTabTest.open;
import static com.pellavia.www.company.mllx.comm.view.MediaTabTest.openMediaTab;
import static com.pellavia.www.company.mllx.comm.view.MediaTabTest.show;
import static com.pellavia.www.company.mllx.comm.view.MediaTabTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Live TV and radio from the main screen's media tab against the stand-in server: the channel
 * lists, what the player is given, switching channels, the play button and the error view.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaLiveTest {

    @After
    public void closeScreens() {
        // Screens opened through show are destroyed newest first and the list cleared, so each
        // test starts with none tracked.
        closeAll();
    }

    @Test
    public void watchTvChannelAndSwitchChannels() {
        Activity main = openMediaTab();
        // open taps the row and returns the intent it started; show builds that intent into a
        // running screen.
        Activity tv = show(TvLiveActivity.class, open(main, mediaList(main), "电视"));
        RecyclerView channels = tv.findViewById(R.id.recycler_view);
        // Channels arrive from the server asynchronously, so the test polls for up to 10 seconds
        // until two rows show text.
        assertTrue(TestApp.waitFor(() -> TestApp.texts(channels).size() == 2, 10000));
        // each channel shows what it broadcasts now; the first is ready in the player
        List<String> shows = TestApp.texts(channels);
        SampleVideoPlayer player = tv.findViewById(R.id.tv_live_video);
        TextView title = tv.findViewById(R.id.title_tv);
        // The title already shows the first row's text, so the first channel is chosen without any
        // tap.
        assertEquals(shows.get(0), title.getText().toString());
        assertTrue(player.isEnabled());
        assertTrue(url(player), url(player).endsWith("files/live.m3u8"));
        // Only the chosen row takes the select colour; here that is the first row.
        assertEquals(selected(tv), textColor(channels, shows.get(0)));

        open(tv, channels, shows.get(1));
        assertEquals(shows.get(1), title.getText().toString());
        assertEquals(shows.get(1), player.getTitleTextView().getText().toString());
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PREPAREING, player.getCurrentState());
        // The shared manager's listener being this very player shows that the switch started
        // playback through it.
        assertSame(player, GSYVideoManager.instance().listener());
        // Row colours change only after the main looper runs, so they are read after settle.
        settle();
        assertEquals(selected(tv), textColor(channels, shows.get(1)));
        assertNotEquals(selected(tv), textColor(channels, shows.get(0)));
    }

    @Test
    public void listenToRadioChannel() {
        Activity main = openMediaTab();
        Activity radio = show(AudioActivity.class, open(main, mediaList(main), "广播"));
        RecyclerView channels = radio.findViewById(R.id.recycler_view);
        assertTrue(TestApp.waitFor(() -> TestApp.texts(channels).size() == 2, 10000));
        // The channel names and their order come from the server's data.
        assertEquals("[新闻广播, 音乐广播]", TestApp.texts(channels).toString());
        SampleVideoPlayer player = radio.findViewById(R.id.fm_audio);
        ImageView play = radio.findViewById(R.id.play_iv);

        // the play button starts the first channel
        play.performClick();
        // A single tap puts the player into preparing on the first channel's clip.mp4 and swaps
        // the icon to the stop drawable.
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PREPAREING, player.getCurrentState());
        assertTrue(url(player), url(player).endsWith("files/clip.mp4"));
        assertEquals(R.drawable.ic_fm_stop, shadowOf(play.getDrawable()).getCreatedFromResId());

        // another channel plays at once
        settle();
        // open first moves the clock on one second and idles the looper, so this tap is not
        // dropped by the click guard after the play-button tap.
        open(radio, channels, "音乐广播");
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PREPAREING, player.getCurrentState());
        assertSame(player, GSYVideoManager.instance().listener());
        settle();
        // The highlight follows the new channel once the list has laid out again.
        assertEquals(selected(radio), textColor(channels, "音乐广播"));
    }

    @Test
    public void tvAndRadioRulesAndErrorPaths() {
        Activity main = openMediaTab();
        // the channel already in the player: a tap on it starts nothing
        Activity tv = show(TvLiveActivity.class, open(main, mediaList(main), "电视"));
        RecyclerView channels = tv.findViewById(R.id.recycler_view);
        assertTrue(TestApp.waitFor(() -> TestApp.texts(channels).size() == 2, 10000));
        SampleVideoPlayer player = tv.findViewById(R.id.tv_live_video);
        // Row 0 is the channel already loaded: after the tap the player stays in its normal state
        // and is not registered as the shared listener.
        open(tv, channels, TestApp.texts(channels).get(0));
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_NORMAL, player.getCurrentState());
        assertNotSame(player, GSYVideoManager.instance().listener());

        // the radio's play button stops what plays, and back stops it too
        Activity radio = show(AudioActivity.class, open(main, mediaList(main), "广播"));
        RecyclerView stations = radio.findViewById(R.id.recycler_view);
        assertTrue(TestApp.waitFor(() -> TestApp.texts(stations).size() == 2, 10000));
        SampleVideoPlayer audio = radio.findViewById(R.id.fm_audio);
        ImageView play = radio.findViewById(R.id.play_iv);
        play.performClick();
        assertEquals(R.drawable.ic_fm_stop, shadowOf(play.getDrawable()).getCreatedFromResId());
        // ButterKnife lets the next tap through once the main thread has run
        ShadowLooper.idleMainLooper();
        play.performClick();
        // The second tap stops playback and brings back the play icon.
        assertEquals(R.drawable.ic_fm_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        ShadowLooper.idleMainLooper();
        // A third tap starts the channel again, so the button toggles rather than only stopping.
        play.performClick();
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PREPAREING, audio.getCurrentState());
        assertSame(audio, GSYVideoManager.instance().listener());
        // Going back clears the manager's listener, resets the player to normal and shows the play
        // icon again.
        radio.onBackPressed();
        assertNull(GSYVideoManager.instance().listener());
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_NORMAL, audio.getCurrentState());
        assertEquals(R.drawable.ic_fm_play, shadowOf(play.getDrawable()).getCreatedFromResId());

        // no server: each list shows its error view, and a tap on it loads again
        for (String kind : new String[]{"电视", "广播"}) {
            // Both kinds follow the same error path; only the screen class differs.
            Class<? extends Activity> screen = kind.equals("电视") ? TvLiveActivity.class : AudioActivity.class;
            // The row is tapped while the host still answers, so only the channel screen built
            // next meets the unreachable address.
            Intent intent = open(main, mediaList(main), kind);
            DebugUtils.getInstance().setHost(DEAD + "smapp/");
            Activity failing = show(screen, intent);
            MultiStateView state = failing.findViewById(R.id.multiStateView);
            // The wait is up to 30 seconds, since the app tries a failing call four times before
            // showing the error view.
            awaitError(state);
            TestApp.server();
            // View 1 is the error view; a click on it requests the list again, and this succeeds
            // only because the server call above comes first.
            state.getView(1).performClick();
            RecyclerView list = failing.findViewById(R.id.recycler_view);
            assertTrue(kind, TestApp.waitFor(() -> TestApp.texts(list).size() == 2, 10000));
        }
    }

    /** Lets the main thread run a moment, so lists lay out their rows again. */
    private static void settle() {
        // idleFor moves the looper clock on 100 ms and runs whatever falls due in that time, which
        // lets a pending relayout finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String url(StandardGSYVideoPlayer player) {
        // The player keeps its URL in the private field mUrl, so it is read by reflection;
        // renaming that field would break these checks.
        return ReflectionHelpers.getField(player, "mUrl");
    }

    private static int selected(Activity activity) {
        // Resolved through the activity, so it uses the same resources as the list rows.
        return ContextCompat.getColor(activity, R.color.tv_text_color_select);
    }

    private static int textColor(RecyclerView list, String text) {
        // If no visible row shows the text, withText returns null and this line throws, failing
        // the test.
        return withText(list, text).getCurrentTextColor();
    }
}
