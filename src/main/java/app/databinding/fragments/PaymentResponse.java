/*
 * Gson maps a response here with a top-level "status" string and a "data" array, and each array
 * element becomes a Payment. Payment has its own "status" key, which Gson keeps separate from the
 * top-level one because each class maps only its own nesting level. Every payment value, amount
 * and created date included, is kept as a String.
 */
package app.databinding.fragments;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentResponse {

    @SerializedName(value = "status")
    private String status;

    /**
     * The JSON key "data" is renamed to payments. An absent key leaves the list null while an
     * empty array gives an empty list, so check for null before iterating.
     */
    @SerializedName(value = "data")
    private List<Payment> payments;

    public void setPayments(List<Payment> payments) {
        this.payments = payments;
    }

    public String getStatus() {
        return status;
    }

    public List<Payment> getPayments() {
        return payments;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static final class Payment {

        @SerializedName(value = "id")
        private String id;

        @SerializedName(value = "image")
        private String image;

        @SerializedName(value = "number")
        private String number;

        /**
         * A JSON number here is stored as its literal text, so the amount keeps the payload's
         * exact digits, and any arithmetic must parse it first.
         */
        @SerializedName(value = "amount")
        private String amount;

        /**
         * The snake_case keys "created_date" and "user_id" map to camelCase fields; the annotation
         * value is what must match the payload.
         */
        @SerializedName(value = "created_date")
        private String createdDate;

        @SerializedName(value = "status")
        private String status;

        @SerializedName(value = "method")
        private String method;

        @SerializedName(value = "user_id")
        private String userId;

        public final String getStatus() {
            return this.status;
        }

        public final String getImage() {
            return this.image;
        }


        public final String getAmount() {
            return this.amount;
        }

        public final String getCreatedDate() {
            return this.createdDate;
        }

        public final void setStatus(String status) {
            this.status = status;
        }

        public final String getId() {
            return this.id;
        }

        public final String getMethod() {
            return this.method;
        }

        public final String getNumber() {
            return this.number;
        }

        public final String getUserId() {
            return this.userId;
        }

        public final void setId(String id) {
            this.id = id;
        }

        public final void setImage(String image) {
            this.image = image;
        }

        public final void setNumber(String number) {
            this.number = number;
        }

        public final void setAmount(String amount) {
            this.amount = amount;
        }

        public final void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public final void setMethod(String method) {
            this.method = method;
        }

        public final void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
