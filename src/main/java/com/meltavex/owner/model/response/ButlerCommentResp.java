/*
 * Holds one comment record: author details, text, counts, an image list and the thread of replies
 * under it. Every field is public and also has a plain getter and setter, so code can reach it
 * either way. Both this class and its nested reply type implement Serializable, so a whole
 * comment, replies included, can be serialized as one object graph.
 */
package com.meltavex.owner.model.response;

import java.io.Serializable;
import java.util.ArrayList;

public class ButlerCommentResp implements Serializable {
    public String create_time;
    public String content;
    /**
     * Kept as text, like praise_num and step_num, so parse it before comparing or adding.
     */
    public String reply_num;
    public String head_pic;
    public String step_num;
    public String praise_num;
    public String nick_name;
    public String user_id;
    public String id;
    public String phone;
    /**
     * Null until something assigns it, as is imagelist, so guard before iterating.
     */
    public ArrayList<EvaluationButlerReply> replylist;
    public ArrayList<String> imagelist;

    /**
     * One reply in the thread, with fields for its sender plus to-prefixed fields (to_user_id,
     * tonick_name, tophone) for the user it answers. Unlike the outer class it has no accessors,
     * so its public fields are the only way in.
     */
    public static class EvaluationButlerReply implements Serializable {
        public String user_id;
        public String nick_name;
        public String to_user_id;
        public String content;
        public String tonick_name;
        public String id;
        public String phone;
        public String tophone;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getId() {
        return id;
    }

    public ArrayList<String> getImagelist() {
        return imagelist;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPraise_num() {
        return praise_num;
    }

    public String getReply_num() {
        return reply_num;
    }

    public ArrayList<EvaluationButlerReply> getReplylist() {
        return replylist;
    }

    public String getStep_num() {
        return step_num;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImagelist(ArrayList<String> imagelist) {
        this.imagelist = imagelist;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPraise_num(String praise_num) {
        this.praise_num = praise_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public void setReplylist(ArrayList<EvaluationButlerReply> replylist) {
        this.replylist = replylist;
    }

    public void setStep_num(String step_num) {
        this.step_num = step_num;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
