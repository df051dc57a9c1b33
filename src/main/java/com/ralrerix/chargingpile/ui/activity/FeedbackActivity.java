/*
 * Shows a feedback form bound to FeedbackVM, with a toolbar back button that closes the screen.
 * Tapping submit calls the view model's submit, and the screen finishes once getSubmitResult
 * delivers true; a false result leaves the form open so the user can try again.
 */
package com.ralrerix.chargingpile.ui.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.ralrerix.chargingpile.BR;
import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.ui.vm.FeedbackVM;
import com.kunminx.architecture.ui.page.BaseActivity;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.utils.BarUtils;

import java.util.Objects;

public class FeedbackActivity extends BaseActivity {

    private FeedbackVM viewModel;

    @Override
    protected void initViewModel() {
        viewModel = getActivityScopeViewModel(FeedbackVM.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_feedback, BR.vm, viewModel)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model observes this activity's lifecycle, so it receives its lifecycle events.
        getLifecycle().addObserver(viewModel);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        BarUtils.setStatusBarHeight(toolbar);

        // Observed with this activity as owner, so the observer is removed when the activity is
        // destroyed.
        viewModel.getSubmitResult().observe(this, result -> {
            if(result){
                finish();
            }
        });
    }

    public class ClickProxy {
        /**
         * Called from the layout through the click binding parameter; all work is left to the view
         * model.
         */
        public void toSubmit(){
            viewModel.submit();
        }
    }
}
