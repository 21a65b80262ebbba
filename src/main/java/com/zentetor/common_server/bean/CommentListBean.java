/*
 * Comment list response, also used as the answer to comment/publish, whose DataBean
 * CommentRepository hands to onCommentSuccess. Each ListBean is one comment with its id, author,
 * text, time, like count, like flag, reply count and a short list of replies. ListBean and its
 * reply type are Parcelable so they can travel in a Bundle. The two read and write methods must
 * keep the same field order.
 */
package com.zentetor.common_server.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 评论列表(发表评论的应答也是它)
 */
public class CommentListBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 经 Bundle 传给回复页, 所以是 Parcelable
         */
        public static class ListBean implements Parcelable {

            private String comment_id;
            private String avatar_url;
            private String nickname;
            private String comment_content;
            private String comment_time;
            private int comment_like_num;
            private int is_like;
            private int child_comment_num;
            /**
             * Each element holds only a nickname and text, not the full reply data of
             * CommentChildBean.
             */
            private List<ChildCommentListBean> child_comment_list;

            public String getComment_id() {
                return comment_id;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getNickname() {
                return nickname;
            }

            public String getComment_content() {
                return comment_content;
            }

            public String getComment_time() {
                return comment_time;
            }

            public int getComment_like_num() {
                return comment_like_num;
            }

            /**
             * The like count, like flag, reply count and reply list have setters, so a shown
             * comment can be updated in place. For example, after a like, is_like and
             * comment_like_num can be changed without reloading.
             */
            public void setComment_like_num(int comment_like_num) {
                this.comment_like_num = comment_like_num;
            }

            public int getIs_like() {
                return is_like;
            }

            public void setIs_like(int is_like) {
                this.is_like = is_like;
            }

            public int getChild_comment_num() {
                return child_comment_num;
            }

            public void setChild_comment_num(int child_comment_num) {
                this.child_comment_num = child_comment_num;
            }

            public List<ChildCommentListBean> getChild_comment_list() {
                return child_comment_list;
            }

            public void setChild_comment_list(List<ChildCommentListBean> child_comment_list) {
                this.child_comment_list = child_comment_list;
            }

            /**
             * No file descriptors are written, so 0 is returned.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Write order is five strings, then three ints, then the reply list; the Parcel
             * constructor must read in exactly this order. For example, swapping is_like and
             * comment_like_num on one side would swap their values after transfer.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(comment_id);
                dest.writeString(avatar_url);
                dest.writeString(nickname);
                dest.writeString(comment_content);
                dest.writeString(comment_time);
                dest.writeInt(comment_like_num);
                dest.writeInt(is_like);
                dest.writeInt(child_comment_num);
                // writeTypedList writes the list size followed by each reply's own writeToParcel.
                // A null list is written as a null marker.
                dest.writeTypedList(child_comment_list);
            }

            protected ListBean(Parcel in) {
                comment_id = in.readString();
                avatar_url = in.readString();
                nickname = in.readString();
                comment_content = in.readString();
                comment_time = in.readString();
                comment_like_num = in.readInt();
                is_like = in.readInt();
                child_comment_num = in.readInt();
                // createTypedArrayList rebuilds the replies through ChildCommentListBean.CREATOR.
                // A list written as null comes back as null, not empty.
                child_comment_list = in.createTypedArrayList(ChildCommentListBean.CREATOR);
            }

            /**
             * Android finds this creator by the field name CREATOR when unparcelling a ListBean.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel source) {
                    return new ListBean(source);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            /**
             * One reply preview inside a comment. Its parcel form is just nickname then
             * comment_content, read back in the same order.
             */
            public static class ChildCommentListBean implements Parcelable {

                private String nickname;
                private String comment_content;

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getComment_content() {
                    return comment_content;
                }

                public void setComment_content(String comment_content) {
                    this.comment_content = comment_content;
                }

                /**
                 * The public no-argument constructor allows building a preview in code and filling
                 * it through the setters.
                 */
                public ChildCommentListBean() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(nickname);
                    dest.writeString(comment_content);
                }

                protected ChildCommentListBean(Parcel in) {
                    nickname = in.readString();
                    comment_content = in.readString();
                }

                public static final Creator<ChildCommentListBean> CREATOR = new Creator<ChildCommentListBean>() {
                    @Override
                    public ChildCommentListBean createFromParcel(Parcel source) {
                        return new ChildCommentListBean(source);
                    }

                    @Override
                    public ChildCommentListBean[] newArray(int size) {
                        return new ChildCommentListBean[size];
                    }
                };
            }
        }
    }
}
