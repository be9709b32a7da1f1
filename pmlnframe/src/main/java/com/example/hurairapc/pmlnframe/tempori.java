/*
 * Shows the picked frame. The "pit" extra is a decimal string such as "2", which indexes
 * ImageAdapter.mThumbIds and gives frame3. A missing or non-numeric extra makes parseInt throw.
 */
package com.example.hurairapc.pmlnframe;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

public class tempori extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tempori);
        String pit = getIntent().getStringExtra("pit");
        ImageView imageView = findViewById(R.id.imageView);
        imageView.setImageResource(ImageAdapter.mThumbIds[Integer.parseInt(pit)]);
    }
}
