/*
 * Represents one post: audit fields (id, delete flag, new-record flag, creator and updater IDs,
 * created and updated dates, version) followed by title, type code, body content, post date,
 * author and a reading count. Each field has a setter and a getter that pass values through
 * unchanged without checks, and toString prints all fourteen fields.
 */
package com.beldelin.ebiz.entity;

/**
 * 帖子实体类
 */
public class WebMian {

  private int id;

  private String delFlag;

  private boolean isNewRecord;

  /**
   * Unlike Wallet, the user IDs here are ints and both dates are longs, so values cannot move
   * between the two classes without conversion.
   */
  private int createdUserID;

  private int updatedUserID;

  private long createdDate;

  private long updatedDate;

  /**
   * version is a long here, not a String as in Wallet.
   */
  private long version;

  private String title;

  private int postType;

  private String content;

  private long postDate;

  private String author;

  /**
   * readings changes only through setReadings; there is no increment method, so callers must read
   * the count, add to it and set it back.
   */
  private int readings;

  public void setId(int id) {
    this.id = id;
  }

  public int getId() {
    return this.id;
  }

  public void setDelFlag(String delFlag) {
    this.delFlag = delFlag;
  }

  public String getDelFlag() {
    return this.delFlag;
  }

  public void setIsNewRecord(boolean isNewRecord) {
    this.isNewRecord = isNewRecord;
  }

  public boolean getIsNewRecord() {
    return this.isNewRecord;
  }

  public void setCreatedUserID(int createdUserID) {
    this.createdUserID = createdUserID;
  }

  public int getCreatedUserID() {
    return this.createdUserID;
  }

  public void setUpdatedUserID(int updatedUserID) {
    this.updatedUserID = updatedUserID;
  }

  public int getUpdatedUserID() {
    return this.updatedUserID;
  }

  public void setCreatedDate(long createdDate) {
    this.createdDate = createdDate;
  }

  public long getCreatedDate() {
    return this.createdDate;
  }

  public void setUpdatedDate(long updatedDate) {
    this.updatedDate = updatedDate;
  }

  public long getUpdatedDate() {
    return this.updatedDate;
  }

  public void setVersion(long version) {
    this.version = version;
  }

  public long getVersion() {
    return this.version;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getTitle() {
    return this.title;
  }

  public void setPostType(int postType) {
    this.postType = postType;
  }

  public int getPostType() {
    return this.postType;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public String getContent() {
    return this.content;
  }

  public void setPostDate(long postDate) {
    this.postDate = postDate;
  }

  public long getPostDate() {
    return this.postDate;
  }

  public void setAuthor(String author) {
    this.author = author;
  }

  public String getAuthor() {
    return this.author;
  }

  public void setReadings(int readings) {
    this.readings = readings;
  }

  public int getReadings() {
    return this.readings;
  }

  /**
   * content is printed in full inside quotes, so a long post body makes the printed line just as
   * long.
   */
  @Override
  public String toString() {
    return "WebMian{" +
            "id=" + id +
            ", delFlag='" + delFlag + '\'' +
            ", isNewRecord=" + isNewRecord +
            ", createdUserID=" + createdUserID +
            ", updatedUserID=" + updatedUserID +
            ", createdDate=" + createdDate +
            ", updatedDate=" + updatedDate +
            ", version=" + version +
            ", title='" + title + '\'' +
            ", postType=" + postType +
            ", content='" + content + '\'' +
            ", postDate=" + postDate +
            ", author='" + author + '\'' +
            ", readings=" + readings +
            '}';
  }
}
