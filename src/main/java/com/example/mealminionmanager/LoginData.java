package com.example.mealminionmanager;

/**
 * The sign-in reply: its status and message, and the signed-in staff member's id.
 */
public class LoginData extends BaseModel {
    /**
     * Kept through UserHelper.setStaff_id after a successful sign-in.
     */
    private String staff_id;

    public String getStaff_id() {
        return staff_id;
    }

    public void setStaff_id(String staff_id) {
        this.staff_id = staff_id;
    }
}
