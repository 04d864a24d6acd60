/*
 * Holds one dictionary entry as plain mutable fields: its row id, the English, Amharic and German
 * text, and optional extras such as a meaning, sentence or image location. Each constructor fills
 * only its own subset of fields. Every field it skips stays null, the id stays 0 and the boolean
 * stays false, so callers should treat a field as set only if the constructor or a setter they
 * used sets it.
 */
package com.zaldetec.germanamharicdict.Database;

public class DataModel {
    private String postTitle;
    private String postSubTitle;
    private String english;
    private String amharic;
    private String german;
    private String pos;
    private String category;
    private String sentence;
    private String imgLocation;
    private String meaning;
    private boolean tf;

    public DataModel() {
    }

    public DataModel(String postTitle, String postSubTitle) {

        this.postTitle = postTitle;
        this.postSubTitle = postSubTitle;

    }

    /**
     * This form is used when reading history and bookmark rows: the id plus the three language
     * strings.
     */
    public DataModel(int _id, String english, String amharic, String german) {
        this._id = _id;
        this.english = english;
        this.amharic = amharic;
        this.german = german;
    }

    /**
     * Adds the pos value, but the insert methods in DbManager write only the three language
     * strings, so pos is not persisted by them.
     */
    public DataModel(int _id, String english, String amharic, String german, String pos) {
        this._id = _id;
        this.english = english;
        this.amharic = amharic;
        this.german = german;
        this.pos = pos;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    /**
     * It is declared after its accessors, which has no effect in Java, and it stays 0 when a
     * constructor does not set it.
     */
    private int _id;

    public DataModel(int _id, String postTitle, String postSubTitle) {
        this._id = _id;
        this.postTitle = postTitle;
        this.postSubTitle = postSubTitle;

    }

    public String getPostTitle() {
        return postTitle;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public String getPostSubTitle() {
        return postSubTitle;
    }

    public void setPostSubTitle(String postSubTitle) {
        this.postSubTitle = postSubTitle;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getAmharic() {
        return amharic;
    }

    public void setAmharic(String amharic) {
        this.amharic = amharic;
    }

    public String getGerman() {
        return german;
    }

    public void setGerman(String german) {
        this.german = german;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getImgLocation() {
        return imgLocation;
    }

    public void setImgLocation(String imgLocation) {
        this.imgLocation = imgLocation;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public boolean isTf() {
        return tf;
    }

    public void setTf(boolean tf) {
        this.tf = tf;
    }

}
