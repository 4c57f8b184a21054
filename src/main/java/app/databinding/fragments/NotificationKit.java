/*
 * Thin chaining wrapper over Notification.Builder. Each setter forwards one value to the wrapped
 * builder and returns this, and build() produces the Notification. NotificationStyle is a named
 * subclass of DecoratedCustomViewStyle for passing to setStyle.
 */
package app.databinding.fragments;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

/**
 * Chained notification builder over the framework's Notification.Builder.
 */
public final class NotificationKit {

    public static final class NotificationBuilder {
        /**
         * Created per instance and never exposed, so every setting must go through the wrapper's
         * methods before build().
         */
        private final Notification.Builder builder;

        public NotificationBuilder(Context context) {
            builder = new Notification.Builder(context);
        }

        public NotificationBuilder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public NotificationBuilder setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public NotificationBuilder setOngoing(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        public NotificationBuilder setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public NotificationBuilder setContent(RemoteViews views) {
            builder.setContent(views);
            return this;
        }

        /**
         * Takes a framework priority constant; on platforms with notification channels the
         * channel's importance governs instead.
         */
        public NotificationBuilder setPriority(int priority) {
            builder.setPriority(priority);
            return this;
        }

        public NotificationBuilder setStyle(Notification.Style style) {
            builder.setStyle(style);
            return this;
        }

        public Notification build() {
            return builder.build();
        }
    }

    /**
     * Shows the custom content view inside the system's notification frame.
     */
    public static class NotificationStyle extends Notification.DecoratedCustomViewStyle {
    }
}
