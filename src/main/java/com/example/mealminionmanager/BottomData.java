/*
 * Holds two label strings and an int for the right arrow; getImageUrl returns that int as-is.
 */
package com.example.mealminionmanager;

//---------- Bottom Data------------//

class BottomData {
    String totalText, notifytext;
    private int rightarrow;

    BottomData(String totalText, String notifytext, int rightarrow) {
        this.totalText = totalText;
        this.notifytext = notifytext;
        this.rightarrow = rightarrow;
    }

    int getImageUrl() {
        return rightarrow;
    }
}
