package com.example.mealminionmanager;

/**
 * The branch of one "dashboard_graph_details" month.
 */
public class GraphBranchID {
    /**
     * A string, so compare branch ids with equals, not ==.
     */
    private String branch_id;

    public String getBranch_id() {
        return branch_id;
    }

    public void setBranch_id(String branch_id) {
        this.branch_id = branch_id;
    }
}
