/*
 * Holds one staff member's branch, name, designation, image address and detail pairs, plus a
 * selection flag. StaffFragment fills it by hand from the response JSON and toggles the flag on
 * taps. StaffViewHolder reads the flag to show or hide the detail card.
 */
package com.example.mealminionmanager;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StaffData {

   private String branch_id;
   private String staff_name;
   private String staff_designation;
   private String staff_image;
   /**
    * The flag starts false, and StaffFragment.onStaffClick keeps it true for at most one entry in
    * the list.
    */
   private boolean isStaffSelected;

    public boolean isStaffSelected() {
        return isStaffSelected;
    }

    public void setStaffSelected(boolean staffSelected) {
        isStaffSelected = staffSelected;
    }

    public String getBranch_id() {
        return branch_id;
    }

    public void setBranch_id(String branch_id) {
        this.branch_id = branch_id;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public void setStaff_name(String staff_name) {
        this.staff_name = staff_name;
    }

    public String getStaff_designation() {
        return staff_designation;
    }

    public void setStaff_image(String staff_image) {
        this.staff_image = staff_image;
    }

    public String getStaff_image() {
        return staff_image;
    }

    public void setStaff_designation(String staff_designation) {
        this.staff_designation = staff_designation;
    }

    /**
     * Gson fills this from staff_tabs when the whole response is parsed into SpinnerData.
     * StaffFragment's manual parse sets it again on the entries it keeps.
     */
    @SerializedName("staff_tabs")
   private  ArrayList<StaffChildData> staffChildDataArrayList;

    public ArrayList<StaffChildData> getStaffChildDataArrayList() {
        return staffChildDataArrayList;
    }

    public void setStaffChildDataArrayList(ArrayList<StaffChildData> staffChildDataArrayList) {
        this.staffChildDataArrayList = staffChildDataArrayList;
    }
}
