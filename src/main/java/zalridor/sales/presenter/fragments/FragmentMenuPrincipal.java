/*
 * Shows the main menu as four cards and turns a tap on each into an action: three open the order,
 * product and client screens through the host activity, and the fourth runs a synchronization with
 * SincronizacaoPresenter. onAttach stores the host Activity. onCreateView inflates the layout,
 * binds the card fields and registers the fragment as the click listener of all four cards.
 * onClick then chooses the action from the tapped view's id, and every branch uses the activity
 * stored by onAttach.
 */
package zalridor.sales.presenter.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import zalridor.sales.R;
import zalridor.sales.presenter.SincronizacaoPresenter;
import zalridor.sales.view.ClienteActivity;
import zalridor.sales.view.PedidoActivity;
import zalridor.sales.view.ProdutoActivity;

public class FragmentMenuPrincipal extends Fragment implements View.OnClickListener {

    /**
     * The four card fields are filled by ButterKnife.bind in onCreateView and stay null until
     * then, so click listeners can only be set after binding.
     */
    @BindView(R.id.pedidosCV) public CardView pedidosCV;
    @BindView(R.id.produtosCV) public CardView produtosCV;
    @BindView(R.id.clientesCV) public CardView clientesCV;
    @BindView(R.id.sincronizarAppCV) public CardView sincronizarAppCV;

    private final String TAG = FragmentMenuPrincipal.class.getSimpleName();
    /**
     * Set in onAttach only when the attached context is an Activity, otherwise it stays null;
     * onClick uses it in every branch.
     */
    private Activity activity;

    public static FragmentMenuPrincipal newInstance(){
        return new FragmentMenuPrincipal();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity){
            this.activity=(Activity)context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing the container still gives the root its layout params.
        View v =  inflater.inflate(R.layout.fragment_menu_principal,
                container, false);

        // Binding has to come before the setOnClickListener calls below, which would otherwise run
        // on null fields.
        ButterKnife.bind(this, v);

        pedidosCV.setOnClickListener(this);
        produtosCV.setOnClickListener(this);
        clientesCV.setOnClickListener(this);
        sincronizarAppCV.setOnClickListener(this);

        return v;
    }

    @Override
    public void onClick(View v) {
        // A view id that matches none of the four cards falls through and nothing happens.
        switch (v.getId()){
            case R.id.pedidosCV:
                Intent intent = new Intent(activity, PedidoActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.produtosCV:
                Intent intentProdutos = new Intent(activity, ProdutoActivity.class);
                activity.startActivity(intentProdutos);
                break;
            case R.id.clientesCV:
                Intent intentClientes = new Intent(activity, ClienteActivity.class);
                activity.startActivity(intentClientes);
                break;
            case R.id.sincronizarAppCV:
                // A new presenter is built around the host activity on each tap of the synchronize
                // card.
                SincronizacaoPresenter presenter = new SincronizacaoPresenter(activity);
                presenter.sincronizar();
                break;
        }
    }
}
