package com.galdeVik.pedro.gymWorkoutPlan.ui.dialogs.premium;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.galdeVik.pedro.gymWorkoutPlan.R;

import base.BaseActivity;
import databinding.LandingFaqItemBinding;

/**
 * The purchase questions and answers the renewal screen opens: the nine FAQ entries of the
 * landing page, each answer folding out when its question is tapped.
 */
public class PurchaseFaqActivity extends BaseActivity {
    private static final int[] QUESTIONS = {R.string.pergunta1, R.string.pergunta2, R.string.pergunta3, R.string.pergunta4,
            R.string.pergunta5, R.string.pergunta6, R.string.pergunta7, R.string.pergunta8, R.string.pergunta9};
    private static final int[] ANSWERS = {R.string.resposta1, R.string.resposta2, R.string.resposta3, R.string.resposta4,
            R.string.resposta5, R.string.resposta6, R.string.resposta7, R.string.resposta8, R.string.resposta9};

    /** Set by dranenia.ActivityInjector kind 20 once the component has been read. */
    public boolean injected;

    public PurchaseFaqActivity() {
        addOnContextAvailableListener(new dranenia.ActivityInjector(this, 20));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scrollView = new ScrollView(this);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        for (int i = 0; i < QUESTIONS.length; i++) {
            final LandingFaqItemBinding item = LandingFaqItemBinding.inflate(getLayoutInflater(), list, true);
            item.questionText.setText(QUESTIONS[i]);
            item.answerText.setText(ANSWERS[i]);
            item.arrowImage.setImageResource(R.drawable.ic_arrow_down);
            item.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggled first, so the arrow shows the new state: up when open.
                    item.expandableLayout.toggle();
                    item.arrowImage.setImageResource(item.expandableLayout.isExpanded() ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
                }
            });
        }
        setContentView(scrollView);
    }
}
