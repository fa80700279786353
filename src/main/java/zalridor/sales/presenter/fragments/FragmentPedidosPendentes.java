/*
 * Lists pending orders in a RecyclerView, or shows an empty-state message when the repository has
 * none. Two floating buttons post their taps as MessageBus events on the default EventBus: one to
 * send orders and one to open the order form. onCreateView binds the views, wires the buttons and
 * chooses the list or the empty layout from the size of PedidoRepository.getPedidos(). When the
 * list is shown, a scroll listener hides the action menu while scrolling down. The adapter reports
 * deletions back through IExcluirElementoLista.excluiuElemento, which switches to the empty layout
 * once no orders remain.
 */
package zalridor.sales.presenter.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import zalridor.sales.R;
import zalridor.sales.model.constantes.PedidosEnum;
import zalridor.sales.model.eventbus.MessageBus;
import zalridor.sales.model.repository.PedidoRepository;
import zalridor.sales.presenter.adapter.PedidoAdapter;
import zalridor.sales.presenter.interfaces.IExcluirElementoLista;

import org.greenrobot.eventbus.EventBus;

public class FragmentPedidosPendentes extends Fragment implements View.OnClickListener,
        IExcluirElementoLista {

    /**
     * These view fields are bound in onCreateView and are null before it runs.
     */
    @BindView(R.id.pedidosPendentesRV) RecyclerView pedidosPendentesRV;
    @BindView(R.id.menuPedidosPendentesFAM) FloatingActionMenu menuPedidosPendentesFAM;
    @BindView(R.id.enviarPedidosFAB) FloatingActionButton enviarPedidosFAB;
    @BindView(R.id.addPedidoFAB) FloatingActionButton addPedidoFAB;
    @BindView(R.id.mensagemListaVaziaTV) TextView mensagemListaVaziaTV;
    @BindView(R.id.layoutListaVazia) LinearLayout layoutListaVazia;

    private Activity activity;
    private final String TAG = FragmentPedidosPendentes.class.getSimpleName();
    /**
     * Created in the constructor and read by onCreateView and excluiuElemento; carregarLista
     * builds its own repository from the attached activity.
     */
    private PedidoRepository pedidoRepository;

    public FragmentPedidosPendentes(){
        pedidoRepository = new PedidoRepository(getContext());
    }

    public static FragmentPedidosPendentes newInstance(){
        return new FragmentPedidosPendentes();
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
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v =  inflater.inflate(R.layout.fragment_pedidos_pendentes,
                container, false);

        ButterKnife.bind(this, v);
        enviarPedidosFAB.setOnClickListener(this);
        addPedidoFAB.setOnClickListener(this);

        // The order count decides the layout. With 3 orders, the list is built and the scroll
        // listener added; with 0, the empty layout is shown and no scroll listener is registered.
        if (pedidoRepository.getPedidos().size() > 0){
            carregarLista();
            configurarExibicaoFAM();
        } else {
            carregarLayoutListaVazia();
        }
        return v;
    }

    /**
     * Shows the empty-state block with the no-orders text and hides the list; excluiuElemento
     * calls it again after deletions.
     */
    public void carregarLayoutListaVazia(){
        layoutListaVazia.setVisibility(View.VISIBLE);
        mensagemListaVaziaTV.setText(getString(R.string.str_nao_ha_pedidos));
        pedidosPendentesRV.setVisibility(View.GONE);
    }

    /**
     * Hides the empty block and shows the list, then attaches a vertical LinearLayoutManager and a
     * PedidoAdapter built from the orders read here.
     */
    public void carregarLista(){
        layoutListaVazia.setVisibility(View.GONE);
        pedidosPendentesRV.setVisibility(View.VISIBLE);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring itself on item changes.
        pedidosPendentesRV.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        pedidosPendentesRV.setLayoutManager(layoutManager);
        // The adapter gets the list returned by this repository, built from the attached activity.
        // Passing this fragment lets the adapter call excluiuElemento after a removal.
        PedidoRepository pedidoRepository = new PedidoRepository(activity);
        RecyclerView.Adapter adapter = new PedidoAdapter(getActivity(), pedidoRepository.getPedidos(), this);
        pedidosPendentesRV.setAdapter(adapter);
    }

    /**
     * Esconde o menu de acoes ao rolar a lista para baixo e o exibe ao rolar para cima.
     */
    private void configurarExibicaoFAM() {
        pedidosPendentesRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The hidden-state checks stop hide or show from firing on every scroll event, and
                // a dy of 0 counts as the show case. Trace: dy=12 with the menu visible hides it,
                // dy=12 again while hidden does nothing, and dy=-5 while hidden shows it.
                if (dy > 0 && !menuPedidosPendentesFAM.isMenuButtonHidden()) {
                    menuPedidosPendentesFAM.hideMenuButton(true);
                } else if (dy <= 0 && menuPedidosPendentesFAM.isMenuButtonHidden()) {
                    menuPedidosPendentesFAM.showMenuButton(true);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each button posts a MessageBus carrying its PedidosEnum name as text. The fragment does
        // nothing more itself, so the action happens only in a subscriber registered on the
        // default EventBus.
        switch (v.getId()){
            case R.id.enviarPedidosFAB:
                MessageBus messageBus = new MessageBus(PedidosEnum.ENVIAR_PEDIDOS.toString());
                EventBus.getDefault().post(messageBus);
                break;
            case R.id.addPedidoFAB:
                MessageBus messageBusAdd = new MessageBus(PedidosEnum.ABRIR_CADASTRO_PEDIDO.toString());
                EventBus.getDefault().post(messageBusAdd);
                break;
        }

    }

    /**
     * The adapter calls this after removing an order. It rereads the repository and switches to
     * the empty layout only when the count is 0; otherwise the list stays as it is.
     */
    @Override
    public void excluiuElemento() {
        if (pedidoRepository.getPedidos().size() == 0){
            carregarLayoutListaVazia();
        }
    }
}
