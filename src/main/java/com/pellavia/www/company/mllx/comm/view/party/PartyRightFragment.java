/*
 * Shows an image and a line of text taken from a PartyItemEntity passed under the argument key
 * "DATA", and opens a full preview of that image when it is tapped.
 */
package com.pellavia.www.company.mllx.comm.view.party;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.PartyItemEntity;
import com.pellavia.www.company.mllx.base.BasePagerFragment;
import com.pellavia.www.company.mllx.image.ImageLoader;
import com.pellavia.www.company.mllx.image.MediaPicker;

import java.util.ArrayList;

public class PartyRightFragment extends BasePagerFragment {
    @BindView(R.id.erweima_img)
    ImageView erweima_img;
    @BindView(R.id.erweima_tv)
    TextView erweima_tv;
    private ArrayList<String> images = new ArrayList<>();


    @Override
    protected void loadData() {
        PartyItemEntity item = getArguments().getParcelable("DATA");
        // Concatenating with "" turns each value into a string, so a null value shows as the text
        // "null".
        ImageLoader.displayImage(getContext(), item.getImg() + "", erweima_img);
        erweima_tv.setText(item.getIncolde() + "");
        // Every loadData call appends one more entry; the preview below always opens at index 0,
        // the first one added.
        images.add(item.getImg() + "");
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_part_right, null, false);
    }


    @OnClick(R.id.erweima_img)
    public void onClick() {
        MediaPicker.preview(getContext(), images, 0, true);
    }
}
