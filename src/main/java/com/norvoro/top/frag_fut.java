/*
 * Shows a vertical list of entries read from the Firebase Realtime Database node "level1/fut",
 * with an optional info text, a banner ad and an interstitial ad shown around item taps.
 * onCreateView wires the views and starts load_inf_fut and load_info_today, and both of them
 * assign the shared reference_inf_fut field. A tap comes back from recycler_fut through boton_fut.
 * Two special titles open their url with ACTION_VIEW, and any other entry opens plyr, after the
 * interstitial is dismissed or fails to show if one is loaded, or at once if not.
 */
package com.norvoro.top;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.norvoro.top.getSet.get_inf;
import com.norvoro.top.recycler.recycler_fut;

import java.util.ArrayList;

/**
 * Implements recycler_fut.button_fut so that each adapter built in load_inf_fut can report taps
 * through boton_fut.
 */
public class frag_fut extends Fragment implements recycler_fut.button_fut {

    // definimos variables de lista y recycler
    recycler_fut adaptador_info;
    RecyclerView recycler_Inf;
    RecyclerView.LayoutManager layout_manager;
    /**
     * Shared by load_inf_fut and load_info_today, so its target depends on which of them ran last.
     */
    DatabaseReference reference_inf_fut;
    /**
     * The persistent list listener, kept so a later load or onDestroyView can detach it; it is
     * null before the first load.
     */
    ValueEventListener listener_fut;

    //bannerlayout
    LinearLayout linearLayout_banner;

    //texto info mia
    TextView txt_inf;

    // etsto es para el ad_view
    private AdView mAdView;
    /**
     * Null until onAdLoaded runs and again after a failed load; boton_fut checks this to decide
     * whether to show an ad before plyr.
     */
    private InterstitialAd mInterstitialAd;


    // pasar info del boton
    String direccion;
    /**
     * Scratch fields for load_inf_fut: the loop overwrites them for each child before copying them
     * into a get_inf.
     */
    String modo = "";
    String navegador = "";
    String name;
    /**
     * One list object reused across loads: it is cleared on each change and handed to each new
     * adapter.
     */
    ArrayList<get_inf> arrayList_info = new ArrayList<>();


    ProgressBar progressBar;
    String modo_fin,direction_fin,image_fin,navegador_fin;


    SwipeRefreshLayout swipe_frag_fut;

    // definir  banner_id
    String interstitialId = "Interstitial_Android";
    String bannerId = "Banner_Android";
    private String unityGameID = "0000000";
    private Boolean testMode = false;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public frag_fut() {
        // Required empty public constructor
    }
    /**
     * Puts both strings in the arguments Bundle so onCreate can read them back after the system
     * re-creates the fragment.
     */
    public static frag_fut newInstance(String param1, String param2) {
        frag_fut fragment = new frag_fut();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null when the fragment was made with the bare constructor.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    /**
     * Starts an interstitial load before any tap, sets the list layout manager before any adapter
     * is attached, and keeps the progress bar visible until the first database result or error.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_frag_fut, container, false);
        //obedecemos la politica de ads
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        intersitcial();
        //creamos la peticion del banner
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView = view.findViewById(R.id.banner_fut_fragment);
        // The banner ad is requested once each time the view is created.
        mAdView.loadAd(adRequest);

        //llamados
        txt_inf = view.findViewById(R.id.txt_inf_frag_fut);
        recycler_Inf = view.findViewById(R.id.rview_frag_fut);


        //definimos el progressbar y lo prendemos
        progressBar = view.findViewById(R.id.PB_frag_fut);
        progressBar.setVisibility(View.VISIBLE);


        //asignamos el manager
        layout_manager = new LinearLayoutManager(getContext());
        //relacionamos con el recycler_Inf
        recycler_Inf.setLayoutManager(layout_manager);



        swipe_frag_fut = view.findViewById(R.id.refresh_fut);
        swipe_frag_fut.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the adapter leaves the list empty until the new listener delivers data;
                // the spinner stops in onDataChange or onCancelled.
                swipe_frag_fut.setRefreshing(true);
                recycler_Inf.setAdapter(null);
                load_inf_fut();
            }
        });

        // load_info_today runs after this call and reassigns reference_inf_fut, which is why
        // load_inf_fut and onDestroyView rebuild the list path instead of trusting the field.
        load_inf_fut();

        load_info_today();
        return view;
    }

    //inizializamos el interstici
    private void intersitcial() {
        //pedimos el anuncio al servidor
        AdRequest adRequest = new AdRequest.Builder().build();
        //configuramos la distribucion del inter
        InterstitialAd.load(getContext(), "ca-app-pub-0000000000000000/0000000002", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A null here sends the next tap straight to showFut.
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Dismissal, or a failed show, leads on to showFut. The caller must ensure
     * mInterstitialAd is non-null.
     */
    public void respuestaAnuncio(String direccion,String modo,String navegador){
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
            @Override
            public void onAdDismissedFullScreenContent() {
                // Dismissal and a failed show both end in plyr; a successful show only logs and
                // waits for the dismissal.
                showFut(direccion,modo,navegador);
                // Called when fullscreen content is dismissed.
                Log.d("TAG", "The ad was dismissed.");
            }
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                showFut(direccion,modo,navegador);
                // Called when fullscreen content failed to show.
                Log.d("TAG", "The ad failed to show.");
            }
            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                Log.d("TAG", "The ad was shown.");
            }
        });
    }

    /**
     * Persistent listener on "level1/fut": every change under the node runs onDataChange again and
     * rebuilds the list and adapter. Each load replaces the listener of the one before, and
     * onDestroyView removes it.
     */
    private void load_inf_fut(){
        // The path is rebuilt every time because load_info_today may have pointed the field at the
        // info node.
        reference_inf_fut = FirebaseDatabase.getInstance().getReference().child("level1").child("fut");
        // Detaching the previous listener on refresh keeps a single listener writing to
        // arrayList_info.
        if (listener_fut != null) {
            reference_inf_fut.removeEventListener(listener_fut);
        }
        listener_fut = reference_inf_fut.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // On the first load this has no effect; on a refresh it ends the pull indicator
                // whatever the result.
                swipe_frag_fut.setRefreshing(false);

                // borramos la lista de info
                arrayList_info.clear();
                // The list was already cleared above, so a missing node leaves nothing stale
                // behind.
                if (snapshot.exists()){


                    //creamos un for para recorrer la lista
                    for (DataSnapshot datainfo : snapshot.getChildren()){

                        //pedimos los item
                        name = datainfo.child("Titulo").getValue(String.class);
                        // Each child becomes one row, in snapshot order. Missing Titulo, url, Tipo
                        // or Web fields come back as null.
                        direccion = datainfo.child("url").getValue(String.class);
                        modo = datainfo.child("Tipo").getValue(String.class);
                        navegador = datainfo.child("Web").getValue(String.class);

                        arrayList_info.add(new get_inf(name , direccion, modo, navegador));


                    }

                    // Note the argument order here (context, listener, list), which differs from
                    // recycler_can; a new adapter is built on each change.
                    adaptador_info = new recycler_fut(getContext(), frag_fut.this, arrayList_info);
                    recycler_Inf.setAdapter(adaptador_info);

                    recycler_Inf.setAnimation(null);
                    progressBar.setVisibility(View.GONE);

                }else {
                    // An absent or empty node hides the progress bar, tells the adapter that its
                    // list is now empty and shows a toast.
                    progressBar.setVisibility(View.GONE);
                    // Still null if no non-empty snapshot has arrived since the view was created.
                    if (adaptador_info != null) {
                        adaptador_info.notifyDataSetChanged();
                    }
                    Toast.makeText(getContext(), "No hay contenido disponible", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // A cancelled read clears both loading indicators and shows the same message as an
                // empty node.
                swipe_frag_fut.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getContext(), "No hay contenido disponible", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses a fresh reference to the list path, since reference_inf_fut may point to the info
        // node.
        FirebaseDatabase.getInstance().getReference().child("level1").child("fut").removeEventListener(listener_fut);
    }
    /**
     * A one-shot read of "level1/Information/fut": the text is shown when the node exists, hidden
     * when it is absent, and left as the layout set it on error.
     */
    private void load_info_today(){
        reference_inf_fut = FirebaseDatabase.getInstance().getReference().child("level1").child("Information").child("fut");
        reference_inf_fut.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()){
                    String cuentaFutbol = snapshot.getValue(String.class);
                    txt_inf.setVisibility(View.VISIBLE);
                    txt_inf.setText(cuentaFutbol);
                }else {
                    txt_inf.setVisibility(View.GONE);
                }

            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    @Override
    public void boton_fut(String image_fin, String direction_fin, String modo_fin, String navegador_fin) {
        // The tapped values are stored in fields, while the branches below use the parameters
        // directly.
        this.image_fin = image_fin;
        this.direction_fin = direction_fin;
        this.modo_fin = modo_fin;
        this.navegador_fin = navegador_fin;

        // The first value is the row's "Titulo" from load_inf_fut, and since equals is called on
        // it, it must not be null.
        if (image_fin.equals("Actualizar Aplicacion") || image_fin.equals("App recomendada")){
            Intent navegador = new Intent(Intent.ACTION_VIEW, Uri.parse(direction_fin));
            startActivity(navegador);
        }else {
            if (mInterstitialAd != null){
                mInterstitialAd.show(getActivity());
                respuestaAnuncio(direction_fin,modo_fin,navegador_fin);
                // A replacement ad is requested at once; mInterstitialAd keeps the shown ad until
                // onAdLoaded or onAdFailedToLoad overwrites it.
                intersitcial();
            }else {
                // With no ad ready, one is requested for the next tap and plyr opens without
                // waiting.
                intersitcial();
                showFut(direction_fin,modo_fin,navegador_fin);
            }
        }

    }

    private void showFut(String direccion, String modo, String navegador) {
        // Passes the url, mode and web values to plyr under the same extras keys that frag_can
        // uses.
        Intent moverempezar_plyr = new Intent(getActivity(), plyr.class);
        moverempezar_plyr.putExtra("direccion",direccion);
        moverempezar_plyr.putExtra("modo",modo);
        moverempezar_plyr.putExtra("navegador",navegador);
        startActivity(moverempezar_plyr);
    }
}
