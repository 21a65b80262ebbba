/*
 * Holds a server reply of a status code, a message and a nested data object with one user's grade,
 * apprentice counts and percentages, a change count and a total price, read and written through
 * plain getters and setters. The field names follow the JSON keys so that Gson, whose annotation
 * is imported here, can fill the object. Only totalPrice uses a different Java name, so its key is
 * set by annotation.
 */
package com.zentetor.common_server.bean;

import com.google.gson.annotations.SerializedName;

public class MainApprenticeBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload under the reply's data key; every value is an int, so a key missing from the JSON
     * leaves its field at 0.
     */
    public static class DataBean {

        /**
         * Fields without an annotation are matched to JSON keys by their exact names, so renaming
         * one of them breaks parsing of that key.
         */
        private int current_grade;
        private int apprentice_people;
        private int apprentice_percent;
        private int apprentice_s_people;
        private int apprentice_s_percent;
        private int changes_num;
        /**
         * Maps the total_price key onto a camel-case field; changing the annotation text, not the
         * field name, is what moves the mapping.
         */
        @SerializedName("total_price")
        private int totalPrice;

        public int getChanges_num() {
            return changes_num;
        }

        public void setChanges_num(int changes_num) {
            this.changes_num = changes_num;
        }

        public int getCurrent_grade() {
            return current_grade;
        }

        public void setCurrent_grade(int current_grade) {
            this.current_grade = current_grade;
        }


        public int getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(int totalPrice) {
            this.totalPrice = totalPrice;
        }

        public int getApprentice_people() {
            return apprentice_people;
        }

        public void setApprentice_people(int apprentice_people) {
            this.apprentice_people = apprentice_people;
        }

        public int getApprentice_percent() {
            return apprentice_percent;
        }

        public void setApprentice_percent(int apprentice_percent) {
            this.apprentice_percent = apprentice_percent;
        }

        public int getApprentice_s_people() {
            return apprentice_s_people;
        }

        public void setApprentice_s_people(int apprentice_s_people) {
            this.apprentice_s_people = apprentice_s_people;
        }

        public int getApprentice_s_percent() {
            return apprentice_s_percent;
        }

        public void setApprentice_s_percent(int apprentice_s_percent) {
            this.apprentice_s_percent = apprentice_s_percent;
        }
    }
}
