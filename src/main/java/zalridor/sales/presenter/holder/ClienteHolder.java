/*
 * Holds the client name and address text views of one list row, bound from the row view in the
 * constructor so they can be filled whenever the row is reused.
 */
package zalridor.sales.presenter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zalridor.sales.R;

public class ClienteHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.nomeClienteTV) public TextView nomeClienteTV;
    @BindView(R.id.enderecoTV) public TextView enderecoTV;

    public ClienteHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
