/*
 * Holds a row for choosing a client: name and address texts plus a choose button, all bound from
 * the row view in the constructor. Its ids differ from ClienteHolder's, so it serves its own row
 * layout.
 */
package zalridor.sales.presenter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zalridor.sales.R;

public class EscolherClienteHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.nomeClienteECTV) public TextView nomeClienteECTV;
    @BindView(R.id.enderecoECTV) public TextView enderecoECTV;
    @BindView(R.id.escolherClienteBTN) public Button escolherClienteBTN;

    public EscolherClienteHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
