/*
 * A TextView that shows tag labels as images inside its text. Each tag's text is put into the
 * string, and then a layout is inflated and styled from the TagItem (size, color, and the
 * background from createTagDrawable). convertViewToBitmap turns that view into a bitmap, and a
 * CenterImageSpan drawing the bitmap covers the tag's characters. tagsIndex decides whether
 * setMultiTagAndContent places the tags before or after the content. setTagImageStart and
 * setTagAnyway place a resource image or a single tag at fixed positions instead.
 */
package com.pellavia.www.company.mllx.weight.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.cyrolor.CyroLor;
import com.pellavia.www.company.mllx.R;

import java.util.ArrayList;
import java.util.List;

public class TagTextView extends AppCompatTextView {
    /**
     * Overwritten for every tag rendered, so it only refers to the most recent one.
     */
    private TextView tv_tag;
    private Context mContext;
    /**
     * Values for tagsIndex; these statics are not final, so they can be reassigned.
     */
    public static int TAGS_INDEX_AT_START = 0;
    public static int TAGS_INDEX_AT_END = 1;
    private int tagsIndex = TAGS_INDEX_AT_START;
    /**
     * Rebuilt by each setter call; holds the plain text the SpannableString is made from.
     */
    private StringBuffer content_buffer;

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public TagTextView(Context context) {
        super(context);
        mContext = context;
    }

    public void setTagsIndex(int index) {
        this.tagsIndex = index;
    }

    /**
     * 修改单个tag和content
     *
     * @param tag     tag实体类对象
     * @param content 文本内容
     */
    public void setSingleTagAndContent(TagItem tag, String content) {
        List<TagItem> tags = new ArrayList<>();
        tags.add(tag);
        setMultiTagAndContent(tags, content);
    }

    /**
     * 修改Tag和content
     *
     * @param tags    多个tag实体类对象
     * @param content 文本内容
     */
    public void setMultiTagAndContent(List<TagItem> tags, String content) {
        // Any value other than TAGS_INDEX_AT_START leads to setTagEnd.
        if (tagsIndex == TAGS_INDEX_AT_START) {
            setTagStart(tags, content);
        } else {
            setTagEnd(tags, content);
        }
    }


    /**
     * 修改tag和content-嵌入式
     *
     * @param tags    多个tag实体类对象
     * @param content 文本内容
     */
    public void setTagStart(List<TagItem> tags, String content) {
        content_buffer = new StringBuffer();
        for (TagItem tag : tags) {
            content_buffer.append(tag.getText());
        }
        content_buffer.append(content);
        SpannableString spannableString = new SpannableString(content_buffer);
        // start runs one ahead, so start - 1 is the tag's first character. With tags "AB" and
        // "CDE", the first span is [0,2); then start becomes 3 and end 5, giving [2,5).
        int start = 1;
        int end = 0;
        for (int i = 0; i < tags.size(); i++) {
            TagItem tag = tags.get(i);
            end += tag.getText().length();
            // Inflated with no parent, so its size comes only from the unspecified measure in
            // convertViewToBitmap.
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_textview_tags, null);
            tv_tag = view.findViewById(R.id.tv_tags);
            tv_tag.setText(tag.getText());
            tv_tag.setTextSize(tag.getTextSize());
            // Color.parseColor throws IllegalArgumentException for a malformed color, and nothing
            // here catches it.
            tv_tag.setTextColor(Color.parseColor(tag.getTextColor()));

            ViewCompat.setBackground(tv_tag, createTagDrawable(mContext, tag));
            Bitmap bitmap = convertViewToBitmap(view);
            Drawable d = new BitmapDrawable(bitmap);
            // Width and height are already set because convertViewToBitmap just measured and laid
            // out the view.
            d.setBounds(0, 0, view.getWidth(), view.getHeight());
            spannableString.setSpan(new CenterImageSpan(d), start - 1, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            start += tag.getText().length();
        }
        setText(spannableString);
    }


    /**
     * 修改tag图片和内容
     *
     * @param mContext
     * @param drawable
     * @param content
     * @param width
     * @param height
     */
    public void setTagImageStart(Context mContext, int drawable, String content, int width, int height) {
        // Two placeholder characters at indexes 0 and 1 are covered by the image span, so the
        // content starts at index 2.
        String text = "**" + content;
        content_buffer = new StringBuffer(text);

        SpannableString spannableString = new SpannableString(content_buffer);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), drawable);
        Drawable d = new BitmapDrawable(bitmap);
        // width and height are taken in dp and converted to pixels.
        d.setBounds(0, 0, dp2px(mContext, width), dp2px(mContext, height));
        spannableString.setSpan(new CenterImageSpan(d), 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        setText(spannableString);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * 修改tag和content-末尾内嵌
     *
     * @param tags    多个tag实体类对象
     * @param content 文本内容
     */
    public void setTagEnd(List<TagItem> tags, String content) {
        content_buffer = new StringBuffer(content);
        for (TagItem tag : tags) {
            content_buffer.append(tag.getText());
        }
        SpannableString spannableString = new SpannableString(content_buffer);
        // 每个标签紧接在上一个之后
        int end = content_buffer.length();
        // Walks the tags backward from the end of the buffer, so each span covers only its own
        // text. With content "Hi" and tags "A","BC", the buffer "HiABC" has length 5, so BC gets
        // [3,5) and A gets [2,3).
        for (int i = tags.size() - 1; i >= 0; i--) {
            TagItem tag = tags.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_textview_tags, null);
            tv_tag = view.findViewById(R.id.tv_tags);
            tv_tag.setText(tag.getText());
            tv_tag.setTextSize(tag.getTextSize());
            tv_tag.setTextColor(Color.parseColor(tag.getTextColor()));
            ViewCompat.setBackground(tv_tag, createTagDrawable(mContext, tag));
            Bitmap bitmap = convertViewToBitmap(view);
            Drawable d = new BitmapDrawable(bitmap);
            d.setBounds(0, 0, view.getWidth(), view.getHeight());
            spannableString.setSpan(new CenterImageSpan(d), end - tag.getText().length(), end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            end -= tag.getText().length();
        }
        setText(spannableString);
    }


    /**
     * 修改文末标签在任意位置
     *
     * @param start   标签图片起始位置
     * @param end     标签图片结尾
     * @param content 文本内容
     * @param tag     标签内容
     */
    public void setTagAnyway(int start, int end, String content, TagItem tag) {
        SpannableString spannableString = new SpannableString(content);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_textview_tags, null);
        // The label shown is the covered substring itself, so the image matches the characters it
        // replaces; out-of-range indexes make substring throw.
        String TAG = content.substring(start, end);
        tv_tag = view.findViewById(R.id.tv_tags);
        tv_tag.setText(TAG);
        tv_tag.setTextSize(tag.getTextSize());
        tv_tag.setTextColor(Color.parseColor(tag.getTextColor()));
        ViewCompat.setBackground(tv_tag, createTagDrawable(mContext, tag));
        Bitmap bitmap = convertViewToBitmap(view);
        Drawable d = new BitmapDrawable(bitmap);
        d.setBounds(0, 0, view.getWidth(), view.getHeight());
        spannableString.setSpan(new CenterImageSpan(d), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        setText(spannableString);
    }


    /**
     * Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * view转bitmap
     *
     * @param view 需要转换成bitmap的view
     */
    private static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED lets the view take its natural size; layout then fixes the width and height
        // that callers use as drawable bounds.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        // The returned bitmap is the view's drawing cache.
        return view.getDrawingCache();
    }

    /**
     * Builds a rounded rectangle with an optional fill and stroke; if parsing either color throws,
     * it returns the default shape_textview_tags_bg drawable instead.
     */
    public static Drawable createTagDrawable(Context context, TagItem tag) {
        int strokeColor;
        int roundRadiusPx = CyroLor.dip2px(tag.getRoundRadius());
        //填充色
        try {
            GradientDrawable gradientDrawable = new GradientDrawable();
            if (!TextUtils.isEmpty(tag.getFillColor())) {
                gradientDrawable.setColor(Color.parseColor(tag.getFillColor()));
            }
            gradientDrawable.setCornerRadius(roundRadiusPx);
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            if (!TextUtils.isEmpty(tag.getStrokeColor())) {
                strokeColor = Color.parseColor(tag.getStrokeColor());
                // The stroke width is used as given, without dp conversion, unlike the corner
                // radius.
                gradientDrawable.setStroke(tag.getStrokeWidth(), strokeColor);
            }
            return gradientDrawable;
        } catch (Exception e) {
            e.printStackTrace();
            Drawable normalBg = ContextCompat.getDrawable(context, R.drawable.shape_textview_tags_bg);
            return normalBg;
        }
    }
}
