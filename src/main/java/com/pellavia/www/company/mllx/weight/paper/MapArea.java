/*
 * Builds a closed polygon Path for one region of a page, for drawing or hit-testing. The first
 * constructor takes position beans plus a base bean, and a list of exactly two beans is read as
 * opposite corners of a rectangle. The second takes string keys and a flat int array of
 * alternating x and y values. The path is built only in the constructors, so later calls to setPos
 * or setBase do not change it.
 */
package com.pellavia.www.company.mllx.weight.paper;

import android.content.Context;
import android.graphics.Path;
import android.util.Log;

import com.pellavia.www.company.mllx.api.entity.PaperEntity;

import java.util.ArrayList;
import java.util.List;

public class MapArea {
    private List<PaperEntity.DataBean.NewsBBean.SectionBean.PosBean> pos;
    private PaperEntity.DataBean.NewsBBean.SectionBean.BaseBean base;

    private Path mPath;
    private String[] mPtKeys;
    private Context mContext;

    /**
     * The first point starts the path with moveTo, each later point adds a straight edge with
     * lineTo, and close joins the last point back to the first.
     */
    public MapArea(Context context, List<PaperEntity.DataBean.NewsBBean.SectionBean.PosBean> poss, PaperEntity.DataBean.NewsBBean.SectionBean.BaseBean baseBean) {
        this.mContext = context;
        this.pos = poss;
        this.base = baseBean;
        this.mPath = new Path();
        int len = poss.size();
        // Two points describe a rectangle: expand them into four corners
        if (len == 2) {
            PaperEntity.DataBean.NewsBBean.SectionBean.PosBean posBean = poss.get(0);
            PaperEntity.DataBean.NewsBBean.SectionBean.PosBean newPosBean = new PaperEntity.DataBean.NewsBBean.SectionBean.PosBean();
            PaperEntity.DataBean.NewsBBean.SectionBean.PosBean posBean2 = poss.get(1);
            PaperEntity.DataBean.NewsBBean.SectionBean.PosBean newPosBean2 = new PaperEntity.DataBean.NewsBBean.SectionBean.PosBean();
            newPosBean.setX(posBean2.getX());
            newPosBean.setY(posBean.getY());
            newPosBean2.setX(posBean.getX());
            newPosBean2.setY(posBean2.getY());
            // Corners are added in order around the rectangle so the edges do not cross: (10,20)
            // and (50,80) become (10,20), (50,20), (50,80), (10,80).
            List<PaperEntity.DataBean.NewsBBean.SectionBean.PosBean> newPosBeans = new ArrayList<>();
            newPosBeans.add(posBean);
            newPosBeans.add(newPosBean);
            newPosBeans.add(posBean2);
            newPosBeans.add(newPosBean2);
            // The expanded list replaces the stored list, so getPos returns all four corners
            // rather than the two given.
            this.pos = newPosBeans;
            len = newPosBeans.size();
            poss = newPosBeans;
        }

        // An empty list leaves the path empty, and a single point gives a moveTo with no edges.
        for (int i = 0; i < len; i++) {
            PaperEntity.DataBean.NewsBBean.SectionBean.PosBean ps = poss.get(i);

            float x = ps.getX();
            float y = ps.getY();

            Log.i("MapArea==", x + "----" + y);

            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        mPath.close();
    }

    /**
     * Coordinates are consumed in pairs, so coords needs an even length: with an odd length,
     * coords[i + 1] throws on the last step.
     */
    public MapArea(Context context, String[] keys, int[] coords) {
        this.mContext = context;
        this.mPtKeys = keys;
        this.mPath = new Path();
        int len = coords.length;
        for (int i = 0; i < len; i += 2) {
            int x = coords[i];
            int y = coords[i + 1];
            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        mPath.close();
    }

    public String[] getPtKeys() {
        return mPtKeys;
    }

    public void setPtKeys(String[] pts) {
        this.mPtKeys = pts;
    }

    public Path getPath() {
        return mPath;
    }

    public List<PaperEntity.DataBean.NewsBBean.SectionBean.PosBean> getPos() {
        return pos;
    }

    /**
     * Only the stored list changes here, and mPath keeps the outline built by the constructor.
     */
    public void setPos(List<PaperEntity.DataBean.NewsBBean.SectionBean.PosBean> pos) {
        this.pos = pos;
    }

    public PaperEntity.DataBean.NewsBBean.SectionBean.BaseBean getBase() {

        return base;
    }

    public void setBase(PaperEntity.DataBean.NewsBBean.SectionBean.BaseBean base) {
        this.base = base;
    }
}
