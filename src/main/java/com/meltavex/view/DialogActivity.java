/*
 * Shows a full-screen message without a title bar, taking its text from the "content" extra, with
 * a single button. The button opens LoginActivity and closes this screen; the back key is
 * swallowed, so the button is the only way out.
 */
package com.meltavex.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.meltavex.owner.R;

public class DialogActivity extends Activity {

    private TextView content;

    private Button   btnOK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dialog);
        
        initView();
        initListener();
    }

    public void initView(){
        content = (TextView) this.findViewById(R.id.dialog_text_content);
        btnOK = (Button) this.findViewById(R.id.dialog_button_ok);
        
        Intent intent = this.getIntent();
        content.setText(intent.getStringExtra("content"));
    }
    
    public void initListener() {
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                // The login screen is started before this one finishes, so the user goes straight
                // from the message to login.
                Intent intent = new Intent(DialogActivity.this,LoginActivity.class);
                DialogActivity.this.startActivity(intent);
                DialogActivity.this.finish();
            }
        });
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back, so the message cannot be dismissed that way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    
}
