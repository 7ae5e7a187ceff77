/*
 * Builds the launcher list at runtime. For every name in the wallpapers string array it adds a
 * centred ImageView holding the drawable of that name, and a tap on that view starts the effect
 * screen with the name as the "imagename" extra. The layout has no entry per picture, so a name in
 * the array and a drawable with the same name are enough to list a wallpaper.
 */
package com.cytero.sexybikinigirlswallpapers8;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: shows each shipped wallpaper and opens its effects screen when it is tapped.
 */
public class main extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        LinearLayout layout = findViewById(R.id.contentmainlayout);
        for (String name : getResources().getStringArray(R.array.wallpapers)) {
            ImageView imgview = new ImageView(this);
            imgview.setAdjustViewBounds(true);
            imgview.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LinearLayout.LayoutParams blp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            blp.setMargins(0, 10, 0, 10);
            blp.gravity = Gravity.CENTER_HORIZONTAL;
            imgview.setLayoutParams(blp);
            // Resolves the drawable from its resource name at runtime, so each array entry must
            // match a drawable name exactly.
            imgview.setImageResource(getResources().getIdentifier(name, "drawable", getPackageName()));
            imgview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(main.this, effect.class);
                    i.putExtra("imagename", name);
                    startActivity(i);
                }
            });
            layout.addView(imgview);
        }
    }
}
