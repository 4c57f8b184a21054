/*
 * Lists withdrawal payments in a RecyclerView, showing each one's amount, creation date, number
 * and a status word. onCreateViewHolder inflates the row layout and its WithdrawViewHolder gets a
 * binding from BindingInflater once; onBindViewHolder writes the payment at that position into the
 * binding's text views, turning the status code into text.
 */
package app.databinding.fragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.big2ad.R;

import java.util.ArrayList;
import java.util.List;

public final class WithdrawHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this with the caller's list; its size is read on every getItemCount
     * call.
     */
    List<PaymentResponse.Payment> items = new ArrayList<>();
    Context context;

    public WithdrawHistoryAdapter(Context context, List<PaymentResponse.Payment> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        WithdrawViewHolder viewHolder = (WithdrawViewHolder) holder;
        viewHolder.binding.txtAmount.setText(items.get(position).getAmount());
        viewHolder.binding.txtDateTime.setText(items.get(position).getCreatedDate());
        // The payment number is shown in the view named txtEmail.
        viewHolder.binding.txtEmail.setText(items.get(position).getNumber());
        // Status codes are compared exactly: "0" shows Pending, "2" shows Failed, and any other
        // value, such as "1", shows Success; a null status throws here.
        if (items.get(position).getStatus().equals("0")) {
            viewHolder.binding.txtStatus.setText("Pending");
        } else if (items.get(position).getStatus().equals("2")) {
            viewHolder.binding.txtStatus.setText("Failed");
        } else {
            viewHolder.binding.txtStatus.setText("Success");
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.withdraw_history_adapter_layout, parent, false);
        return new WithdrawViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public final int getItemViewType(int position) {
        // Returns the default type, so every row uses the same layout and holder.
        return super.getItemViewType(position);
    }

    public final class WithdrawViewHolder extends RecyclerView.ViewHolder {

        WithdrawHistoryAdapterLayoutBinding binding;

        public WithdrawViewHolder(View itemView) {
            super(itemView);
            // The binding is obtained once per holder and cast to
            // WithdrawHistoryAdapterLayoutBinding, which the inflated layout must match.
            binding = (WithdrawHistoryAdapterLayoutBinding) BindingInflater.bind(itemView);
        }
    }
}
