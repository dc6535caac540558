/*
 * Read-only data holder with getters only. Nothing here parses or checks the values, so every
 * field keeps the server's text as is, and a field absent from the response leaves its getter
 * returning null.
 */
package com.pellavia.www.company.mllx.api.entity;

/**
 * 部章详情: the profile of one officer shown by DetailsMoreActivity. Every value is text.
 */
public class DetailsMoreEntity {
    private String logo;
    private String name;
    private String description;
    private String hometown;
    private String nation;
    /**
     * birth and the other date fields below are kept as strings; any formatting is up to the
     * screen that shows them.
     */
    private String birth;
    private String join_c_c_p_date;
    private String university;
    private String edu_degree;
    private String start_work_date;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getHometown() {
        return hometown;
    }

    public String getNation() {
        return nation;
    }

    public String getBirth() {
        return birth;
    }

    public String getJoin_c_c_p_date() {
        return join_c_c_p_date;
    }

    public String getUniversity() {
        return university;
    }

    public String getEdu_degree() {
        return edu_degree;
    }

    public String getStart_work_date() {
        return start_work_date;
    }
}
