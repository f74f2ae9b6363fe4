/*
 * Reuses the JoiningBalanceFragment screen for the income account by overriding its layout hook
 * and its three statement calls, each taking the API service and an id.
 */
package com.brabeno.cfcinternational.fragments.members;

import com.brabeno.cfcinternational.Networks.Remote.APIService;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.model.AccountExpenseDataModel;
import com.brabeno.cfcinternational.model.AccountIncomeDataModel;
import com.brabeno.cfcinternational.model.IncomeBalaceReportDataModel;

import retrofit2.Call;

/**
 * The Income PVC statement: the Joining PVC screen with its own layout over the income account's
 * three statements (accounts.php, accounts_income.php, accounts_expense.php).
 */
public class IncomeBalanceFragment extends JoiningBalanceFragment {

    @Override
    int statementLayout() {
        return R.layout.fragment_income_balance;
    }

    @Override
    Call<AccountIncomeDataModel> incomeStatement(APIService api, String id) {
        // The income statement hook maps to getIncomeBalanceReportStatus, while the account
        // statement hook below maps to getIncomeStatus, so the API method names do not match the
        // hooks they fill.
        return api.getIncomeBalanceReportStatus(id);
    }

    @Override
    Call<AccountExpenseDataModel> expenseStatement(APIService api, String id) {
        return api.getExpenseBalanceReportStatus(id);
    }

    @Override
    Call<IncomeBalaceReportDataModel> accountStatement(APIService api, String id) {
        return api.getIncomeStatus(id);
    }
}
