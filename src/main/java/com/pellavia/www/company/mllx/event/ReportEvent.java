package com.pellavia.www.company.mllx.event;

/**
 * 举报: what is reported (tagId: an article id or a link), its type (1 news, 2 comment, 3 link),
 * the chosen reason and, for a comment, its id. MainPresenter sends it with ApiHelper.report.
 */
public class ReportEvent {

    private String tagId;
    private int type;
    private String content;
    private String commentId;

    public ReportEvent(String tagId, int type, String content, String commentId) {
        this.tagId = tagId;
        this.type = type;
        this.content = content;
        this.commentId = commentId;
    }

    public String getTagId() {
        return tagId;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getCommentId() {
        return commentId;
    }

    @Override
    public String toString() {
        return "ReportEvent{" +
                "tagId='" + tagId + '\'' +
                ", type=" + type +
                ", content='" + content + '\'' +
                ", commentId='" + commentId + '\'' +
                '}';
    }
}
