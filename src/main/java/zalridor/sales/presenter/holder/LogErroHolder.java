/*
 * Holds one error-log row's four text views (tag, method, date and error text), bound from the row
 * view in the constructor so they are ready before any text is written to them.
 */
package zalridor.sales.presenter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zalridor.sales.R;

public class LogErroHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tagLogErroTV) public TextView tagLogErroTV;
    @BindView(R.id.metodoLogErroTV) public TextView metodoLogErroTV;
    @BindView(R.id.dataLogErroTV) public TextView dataLogErroTV;
    @BindView(R.id.errosLogTV) public TextView errosLogTV;

    public LogErroHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
