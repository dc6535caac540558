package com.pellavia.www.company.mllx.weight.text;

/**
 * One tag drawn by TagTextView: its text, text colour and size (sp), and its rounded background
 * with fill colour, stroke colour and width (px) and corner radius (dp). Colours are strings
 * that Color.parseColor accepts; an empty fill or stroke colour leaves that part out.
 */
public class TagItem {
    private String text;
    private String textColor;
    private int textSize;
    private String fillColor;
    private String strokeColor;
    private int strokeWidth;
    private int roundRadius;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public String getFillColor() {
        return fillColor;
    }

    public void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public int getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(int roundRadius) {
        this.roundRadius = roundRadius;
    }
}
