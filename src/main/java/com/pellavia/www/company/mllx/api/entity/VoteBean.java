/*
 * Serializable holder for a vote and its options, all as public string fields, plus an isVoted
 * flag that starts false.
 */
package com.pellavia.www.company.mllx.api.entity;

import java.io.Serializable;
import java.util.List;

public class VoteBean implements Serializable{
    /**
     * id : 1
     * voteTitle : 你最赞同的招商方式
     * startTime :
     * endTime :
     * status : 1
     * addTime :
     * addUser :
     * ext :
     * voteType : 1
     * voteTpl : 1
     * newsId :
     * voteId :
     * tpnum : 2
     */

    private static final long serialVersionUID = 1L;
    public String id;
    public String voteTitle;
    public String startTime;
    public String endTime;
    public String status;
    public String addTime;
    public String addUser;
    public String ext;
    public String voteType;
    public String voteTpl;
    public String newsId;
    public String voteId;
    public String tpnum;
    /**
     * Not derived from any other field here; it starts false and changes only when a caller
     * assigns it.
     */
    public boolean isVoted=false;
    public List<optionBean> option;
    /**
     * Package-private and non-static, so creating an optionBean needs an enclosing VoteBean
     * instance. Serializing an option also writes that enclosing VoteBean.
     */
    class optionBean implements Serializable{
        public String id ;
        public String title;
        public String titlePic ;
        public String titleLnk ;
        public String voteNum ;
        public String voteId ;
        public String status;
        public String orderId;
        public String option ;
        public String value ;

        public optionBean() {
        }
    }
}
