/*
 * Carries one comment for display: author name, a long timestamp, text and four picture URL slots.
 * The constructor stores each argument as given with no checks, so a missing picture stays null.
 */
package com.example.csmall.model;

public class CommentDataInfo {

    public String mName;
    public long mDate;
    public String mContent;
    public String mPicUrl1;
    public String mPicUrl2;
    public String mPicUrl3;
    public String mPicUrl4;

    public CommentDataInfo(String name,long date,String content,String picUrl1,String picUrl2,String picUrl3,String picUrl4){
        this.mName = name;
        this.mDate = date;
        this.mContent = content;
        this.mPicUrl1 = picUrl1;
        this.mPicUrl2 = picUrl2;
        this.mPicUrl3 = picUrl3;
        this.mPicUrl4 = picUrl4;
    }

}
