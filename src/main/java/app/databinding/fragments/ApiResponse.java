/*
 * Maps a JSON response holding a "status" string and a "data" list of transactions. Gson matches
 * each @SerializedName key to the private field beneath it. The nested Transaction type maps each
 * list element, including snake_case keys such as created_date and user_id, onto camelCase fields.
 */
package app.databinding.fragments;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiResponse {
    @SerializedName("status")
    private String status;
    /**
     * If the JSON has no "data" key, Gson leaves this field null, so getData can return null
     * rather than an empty list.
     */
    @SerializedName("data")
    private List<Transaction> data;

    public ApiResponse() {
    }

    public String getStatus() {
        return this.status;
    }

    public List<Transaction> getData() {
        return this.data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setData(List<Transaction> data) {
        this.data = data;
    }

    /**
     * Static nested, so Gson can build each element through the no-argument constructor without an
     * enclosing ApiResponse. amount and created_date stay raw strings, and any numeric or date
     * parsing is left to callers.
     */
    public static final class Transaction {
        @SerializedName("amount")
        private String amount;
        @SerializedName("created_date")
        private String createdDate;
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("user_id")
        private String userId;

        public Transaction() {
        }

        public final String getAmount() {
            return this.amount;
        }

        public final String getCreatedDate() {
            return this.createdDate;
        }

        public final String getId() {
            return this.id;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getUserId() {
            return this.userId;
        }

        public final void setId(String id) {
            this.id = id;
        }

        public final void setAmount(String amount) {
            this.amount = amount;
        }

        public final void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
