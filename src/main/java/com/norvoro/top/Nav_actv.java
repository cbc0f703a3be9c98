package com.norvoro.top;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.norvoro.top.databinding.ActivityNavActvBinding;

/**
 * Shows the activation page that frag_can passes in the extra "direccion".
 */
public class Nav_actv extends AppCompatActivity {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNavActvBinding binding = ActivityNavActvBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.webActv.getSettings().setJavaScriptEnabled(true);
        // Links open inside this WebView rather than in a browser.
        binding.webActv.setWebViewClient(new WebViewClient());
        binding.webActv.loadUrl(getIntent().getStringExtra("direccion"));
    }
}
