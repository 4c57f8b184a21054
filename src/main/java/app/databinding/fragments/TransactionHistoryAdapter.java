/*
 * Lists transactions in a RecyclerView, each row showing amount, creation date and title.
 * onCreateViewHolder inflates the row layout, and its HistoryViewHolder gets a binding for that
 * view from BindingInflater once. onBindViewHolder then writes the three fields of the transaction
 * at that position into the binding's text views.
 */
package app.databinding.fragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.big2ad.R;

import java.util.ArrayList;

public final class TransactionHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list; its size is read on every getItemCount
     * call.
     */
    ArrayList<ApiResponse.Transaction> items = new ArrayList<>();
    Context context;

    public TransactionHistoryAdapter(Context context, ArrayList<ApiResponse.Transaction> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        viewHolder.binding.txtAmount.setText(items.get(position).getAmount());
        viewHolder.binding.txtDateTime.setText(items.get(position).getCreatedDate());
        viewHolder.binding.txtTitle.setText(items.get(position).getTitle());

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_transaction_history_adapter, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        // Returns the default id, so items have no stable ids.
        return super.getItemId(position);
    }

    public final class HistoryViewHolder extends RecyclerView.ViewHolder {

        TransactionHistoryItemBinding binding;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            // The bound object is cast to TransactionHistoryItemBinding, so the inflated layout
            // must produce that binding type.
            binding = (TransactionHistoryItemBinding) BindingInflater.bind(itemView);
        }
    }

}
