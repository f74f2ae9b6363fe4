/*
 * Binds statement lines to row_account_income rows. Each row shows the line's type and one amount:
 * the first non-null of balance, income and expense. The adapter holds the caller's list object
 * itself, so the caller changes that list and notifies the adapter.
 */
package com.brabeno.cfcinternational.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.model.IncomeBalaceReportDataListModel;

import java.util.List;

/**
 * Shows one statement line per row: its type and its amount (balance, income or expense, whichever
 * the row has).
 */
public class AccountIncomeAdapter extends RecyclerView.Adapter<AccountIncomeAdapter.AccountIncomeViewHolder> {

    private List<IncomeBalaceReportDataListModel> incomeList;
    private Context context;

    public AccountIncomeAdapter(List<IncomeBalaceReportDataListModel> incomeList, Context context) {
        this.incomeList = incomeList;
        this.context = context;
    }

    @Override
    public AccountIncomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching it, because RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.row_account_income, parent, false);
        return new AccountIncomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AccountIncomeViewHolder holder, int position) {
        IncomeBalaceReportDataListModel model = this.incomeList.get(position);

        // The first non-null value wins; e.g. balance null, income "500" and expense "200" shows
        // "500". If all three are null, the amount is set to null.
        String amount = model.getBalance();
        if (amount == null) {
            amount = model.getIncome();
        }
        if (amount == null) {
            amount = model.getExpense();
        }

        holder.textViewType.setText(model.getType());
        holder.textViewAmount.setText(amount);
    }

    @Override
    public int getItemCount() {
        return incomeList.size();
    }

    public class AccountIncomeViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewType, textViewAmount;

        public AccountIncomeViewHolder(View itemView) {
            super(itemView);

            // The row layout must contain both of these ids.
            textViewType = itemView.findViewById(R.id.txt_rowAccountIncome_Type);
            textViewAmount = itemView.findViewById(R.id.txt_rowAccountIncome_Amount);
        }
    }
}
