/*
 * Renders one Metrics question and wires four answer buttons. The question text is formatted, the
 * four candidate values are shuffled onto the buttons, and a tap tells the AnswerListener whether
 * the chosen value equals the right answer. question must be set before the view is created, and
 * the listener before any tap.
 */
package app.databinding.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.app.big2ad.R;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * One quiz question with four answers: the right one and the three wrong ones, in random order.
 */
public final class QuizFragment extends Fragment {
    private Metrics question;
    private AnswerListener listener;

    public interface AnswerListener {
        void onAnswer(boolean isTrue, Metrics question);
    }

    public void setQuestion(Metrics question) {
        this.question = question;
    }

    public Metrics getQuestion() {
        return question;
    }

    public void setListener(AnswerListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentQuizBinding binding = (FragmentQuizBinding) BindingInflater.inflate(inflater, R.layout.fragment_quiz, container, false);
        // Drops trailing zeros and keeps at most two decimals: 12.0 shows as 12, and 3.456 as
        // 3.46.
        DecimalFormat format = new DecimalFormat("0.##");
        binding.txtQuestion.setText(format.format(question.getFirst()) + " " + question.getOperator() + " "
                + format.format(question.getSecond()) + " = ?");

        // Arrays.asList gives a fixed-size list backed by an array, which Collections.shuffle can
        // reorder in place.
        List<Double> answers = Arrays.asList(question.getAnswer(), question.getWrongAnswer(), question.getWrongAnswer1(), question.getWrongAnswer2());
        Collections.shuffle(answers);
        List<Button> buttons = Arrays.asList(binding.btnOne, binding.btnTwo, binding.btnThree, binding.btnFour);
        for (int i = 0; i < buttons.size(); i++) {
            // Worked out once per button and captured by its click handler, so each button's
            // result is fixed after the shuffle.
            final boolean right = answers.get(i).equals(question.getAnswer());
            buttons.get(i).setText(format.format(answers.get(i)));
            buttons.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onAnswer(right, question);
                }
            });
        }
        return binding.getRoot();
    }
}
