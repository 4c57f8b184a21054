/*
 * Runs a timed ten-question arithmetic quiz in which each random question sits in a QuizFragment
 * in frame_quiz and has 30 seconds before a timeout counts as wrong. The answered count is stored
 * in Preferences under AppState.ANSWERED_COUNT_KEY. onCreate resets it to 0, and init and
 * nextQuestion raise it as each question is shown. An answer or a timeout goes to onAnswer. For
 * questions one to nine, onAnswer shows an interstitial and then ResultActivity, whose return
 * reaches onActivityResult and then nextQuestion, which tallies the answer and shows the next
 * question. For the tenth question, onAnswer tallies the answer itself and posts the reward
 * through showBonus.
 */
package com.dorbetor.app.activity;

import android.support.v4.app.FragmentTransaction;
import app.databinding.fragments.ActivityQuizBinding;
import app.databinding.fragments.QuizFragment;
import app.databinding.fragments.Metrics;
import app.databinding.fragments.Preferences;
import app.databinding.fragments.AdHelper;
import app.databinding.fragments.BaseActivity;
import app.databinding.fragments.BindingInflater;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.app.big2ad.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import dmax.dialog.SpotsDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the fragment's AnswerListener, so onAnswer is the one entry point for taps in
 * QuizFragment and for timer expiry.
 */
public class QuizActivity extends BaseActivity implements QuizFragment.AnswerListener {
    Preferences prefs;
    ActivityQuizBinding binding;
    QuizFragment questionFragment;
    Metrics currentQuestion;
    CountDownTimer countDownTimer;
    /**
     * Operand pools that are refilled for every question: op1 gets 14 values in 50..99 and op2
     * gets 14 values in 1..79, and one entry of each becomes an operand.
     */
    int[] op1 = new int[14];
    int[] op2 = new int[14];
    private SpotsDialog loadingDialog;

    /**
     * Operators are picked uniformly, and generateRandomBinaryQuestion matches on these exact
     * strings, so an operator with no matching branch leaves the answer at 0.0.
     */
    String[] ops = new String[]{
            "/", "*", "+", "-",};
    /**
     * Carries the last answer's result from onAnswer to onActivityResult, because the
     * ResultActivity round trip comes back through a separate callback.
     */
    boolean isTrueAnswer = false;
    /**
     * Distances from the right answer used for wrong choices, filled in onCreate with -6..-2 and
     * 1..6. There is no 0 and no duplicate, so each wrong choice differs from the answer.
     */
    int[] offsets = new int[11];

    /*fragment load*/
    private void show(Metrics question) {
        // Builds a fresh fragment and replaces whatever is in frame_quiz, while init adds the
        // first one. The same slide animations fill the enter, exit and both pop slots.
        questionFragment = new QuizFragment();
        questionFragment.setQuestion(question);
        questionFragment.setListener(this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.question_slide_in,
                R.anim.question_slide_out,
                R.anim.question_slide_in,
                R.anim.question_slide_out
        );

        fragmentTransaction.replace(
                R.id.frame_quiz,
                questionFragment, questionFragment.getClass().getName());
        fragmentTransaction.commit();

    }

    /*init quiz of 10 question*/
    private void init() {

        // init runs once from onCreate after the count was reset, so this is always question one.
        currentQuestion = generateRandomBinaryQuestion();

        questionFragment = new QuizFragment();
        questionFragment.setQuestion(currentQuestion);
        questionFragment.setListener(this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.question_slide_in,
                R.anim.question_slide_out,
                R.anim.question_slide_in,
                R.anim.question_slide_out
        );
        fragmentTransaction.add(
                R.id.frame_quiz,
                questionFragment,
                questionFragment.getClass().getName()
        );
        fragmentTransaction.commit();

        // With the count at 0, this raises it to 1 and starts the first timer, so remainingText
        // reads 10 - 1 = 9.
        if (getAnsweredCount() < MAX_QUESTION) {
            int count = prefs.getInt(AppState.ANSWERED_COUNT_KEY) + 1;
            prefs.setInt(AppState.ANSWERED_COUNT_KEY, count);
            startTimer();
        }
        binding.remainingText.setText("" + (MAX_QUESTION - prefs.getInt(AppState.ANSWERED_COUNT_KEY)));
    }

    /*genrate question*/
    private Metrics generateRandomBinaryQuestion() {
        Metrics question = new Metrics();
        // Both pools are rebuilt before picking, so op1 and op2 keep nothing between questions.
        for (int i = 0; i < 14; i++) {
            op1[i] = new Random().nextInt(50) + 50;
        }
        for (int i = 0; i < 14; i++) {
            op2[i] = new Random().nextInt(79) + 1;
        }
        // Example: first = 73.0 from op1 and second = 4.0 from op2.
        Double first = (double) op1[new Random().nextInt(op1.length)];
        Double second = (double) op2[new Random().nextInt(op2.length)];
        Double answer = 0.0;
        Double wrongAnswer = 0.0;
        Double wrongAnswer1 = 0.0;
        Double wrongAnswer2 = 0.0;
        String operator = ops[new Random().nextInt(ops.length)];
        // Half the time the first operand turns negative by prefixing a minus to its text, so 73.0
        // becomes -73.0.
        if (pickRandomSign()) {
            first = Double.parseDouble("-" + first);
        }

        // Division is floating point, so -73.0 / 4.0 gives -18.25, while the other three operators
        // give whole values.
        if (operator.equals("*")) {
            answer = first * second;
        }
        if (operator.equals("/")) {
            answer = first / second;
        }
        if (operator.equals("+")) {
            answer = first + second;
        }
        if (operator.equals("-")) {
            answer = first - second;
        }
        int pick = new Random().nextInt(offsets.length);
        wrongAnswer = answer + offsets[pick];
        // Each wrong answer takes a different entry: one of the next five, then one of the five after
        wrongAnswer1 = answer + offsets[(pick + 1 + new Random().nextInt(5)) % offsets.length];

        // Example: pick = 3 gives answer + offsets[3] = answer - 3. A random 2 makes wrongAnswer1
        // use index 6 (+2), and a random 4 makes wrongAnswer2 use (3 + 10) % 11 = 2 (-4). Indices
        // pick, pick+1..pick+5 and pick+6..pick+10 cannot overlap modulo 11, so the three offsets
        // always differ.
        wrongAnswer2 = answer + offsets[(pick + 6 + new Random().nextInt(5)) % offsets.length];
        question.setAnswer(answer);
        question.setWrongAnswer(wrongAnswer);
        question.setWrongAnswer1(wrongAnswer1);
        question.setWrongAnswer2(wrongAnswer2);
        question.setFirst(first);
        question.setSecond(second);
        question.setOperator(operator);
        return question;
    }

    /* tiemr count*/
    private void startTimer() {
        // The progress scale has MAX_TIME_IN_SECOND steps, one per second.
        binding.timerProgress.setMax(MAX_TIME_IN_SECOND);
        binding.timerProgress.setStartingDegree(90);
        // Runs for TICK_UP_TO + TICK_RATE = 31000 ms and ticks each second. Each tick shows
        // millisUntilFinished / 1000, the whole seconds left, so the ring counts down from about
        // 30.
        countDownTimer = new CountDownTimer(TICK_UP_TO + TICK_RATE, TICK_RATE) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.timerProgress.setProgress(millisUntilFinished / TICK_RATE);
            }

            @Override
            public void onFinish() {
                // Expiry counts as a wrong answer to the question on screen and takes the same
                // path as a tap.
                onAnswer(false, questionFragment.getQuestion());
            }
        }.start();

    }

    /*get answer count*/
    private int getAnsweredCount() {
        return prefs.getInt(AppState.ANSWERED_COUNT_KEY);
    }


    /**
     * Runs after ResultActivity returns. Example: with 3 answered, the tally for answer 3 gains
     * one, question 4 is shown, the count becomes 4 and remainingText reads 6.
     */
    private void nextQuestion(boolean trueAnswer) {

        // The old timer is stopped before startTimer replaces it, so it cannot fire onAnswer for
        // the new question.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (getAnsweredCount() < MAX_QUESTION) {
            final int correctAnswer;
            final int wrongAnswer;
            if (trueAnswer) {
                // The tallies exist only as the text of correctCount and wrongCount, which is
                // parsed and rewritten, so those views must always hold integer text.
                correctAnswer = Integer.parseInt(binding.correctCount.getText().toString());
                binding.correctCount.setText("" + (correctAnswer + 1));
            } else {
                wrongAnswer = Integer.parseInt(binding.wrongCount.getText().toString());
                binding.wrongCount.setText("" + (wrongAnswer + 1));
            }
            currentQuestion = generateRandomBinaryQuestion();

            show(currentQuestion);

            startTimer();

            // The count is raised after the new question is shown, so it equals the number of the
            // question on screen.
            int count = prefs.getInt(AppState.ANSWERED_COUNT_KEY) + 1;
            prefs.setInt(AppState.ANSWERED_COUNT_KEY, count);
            binding.remainingText.setText("" + (MAX_QUESTION - prefs.getInt(AppState.ANSWERED_COUNT_KEY)));
        } else {
            Toast.makeText(QuizActivity.this, "Your Quiz Limit Over", Toast.LENGTH_SHORT).show();
        }
    }

    /*answer submission*/
    @Override
    public void onAnswer(final boolean isTrue, final Metrics question) {

        // Stops the timer first, so a tap and an expiry do not both report the same question.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The count equals MAX_QUESTION while the tenth question is on screen. nextQuestion is not
        // reached here, so this branch tallies the last answer itself and raises the count to 11.
        if (getAnsweredCount() == MAX_QUESTION) {
            int correctAnswer = Integer.parseInt(binding.correctCount.getText().toString());
            int wrongAnswer = Integer.parseInt(binding.wrongCount.getText().toString());
            int count = prefs.getInt(AppState.ANSWERED_COUNT_KEY) + 1;
            prefs.setInt(AppState.ANSWERED_COUNT_KEY, count);
            if (isTrue) {
                correctAnswer = correctAnswer + 1;
                binding.correctCount.setText(String.valueOf(correctAnswer));
            } else {
                wrongAnswer = wrongAnswer + 1;
                binding.wrongCount.setText(String.valueOf(wrongAnswer));
            }

            double corr = Double.parseDouble("" + correctAnswer);
            double wrong = Double.parseDouble("" + wrongAnswer);
            // Reward = (correct - wrong) / 2, sent as text. For example, 7 correct and 3 wrong
            // give 4 / 2.0 = 2.0, sent as "2.0", and more wrong than right gives a negative
            // amount.
            double average = corr - wrong;
            showBonus("" + average / 2.0, "Quiz Reward", true);

        } else {
            // For questions one to nine, the result is saved for onActivityResult, and the loading
            // dialog stays up until the interstitial loads or fails.
            this.isTrueAnswer = isTrue;
            loadingDialog.show();
            final InterstitialAd interstitial = new InterstitialAd(QuizActivity.this);
            interstitial.setAdUnitId(getResources().getString(R.string.interstitial_ad));
            AdRequest adRequest1 = AdHelper.buildAdRequest();
            interstitial.loadAd(adRequest1);
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // After a displayed ad is closed, ResultActivity opens 300 ms later. The
                    // dialog was already dismissed in onAdLoaded.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(QuizActivity.this, ResultActivity.class);
                            intent.putExtra("isTrue", isTrue);
                            intent.putExtra("ans", "" + question.getAnswer());
                            // Operands are printed with no decimals, e.g. "Q.  -73 / 4 ?", while
                            // "ans" keeps the Double text, such as "-18.25".
                            intent.putExtra("que",
                                    "Q.  " + String.format("%.0f", question.getFirst())
                                            + " " + question.getOperator()
                                            + " " +
                                            String.format("%.0f", question.getSecond())

                                            + " ?");
                            // The request code lets onActivityResult recognise this return and
                            // advance the quiz.
                            startActivityForResult(intent, RESULT_ACTIVITY_REQUEST_CODE);
                        }
                    }, 300);

                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    // On a load failure the dialog closes here, and the quiz goes on to
                    // ResultActivity without an ad, using the same extras as after a closed ad.
                    loadingDialog.dismiss();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(QuizActivity.this, ResultActivity.class);
                            intent.putExtra("isTrue", isTrue);
                            intent.putExtra("ans", "" + question.getAnswer());
                            intent.putExtra("que",
                                    "Q.  " + String.format("%.0f", question.getFirst())
                                            + " " + question.getOperator()
                                            + " " +
                                            String.format("%.0f", question.getSecond())

                                            + " ?");
                            startActivityForResult(intent, RESULT_ACTIVITY_REQUEST_CODE);
                        }
                    }, 300);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    loadingDialog.dismiss();
                    // The ad is shown only after it has loaded, with the dialog dismissed first.
                    interstitial.show();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });

        }


    }

    public boolean pickRandomSign() {
        return new Random().nextBoolean();
    }

    /**
     * TICK_UP_TO / TICK_RATE = 30 matches MAX_TIME_IN_SECOND, so each tick moves the progress by
     * one step.
     */
    final int TICK_RATE = 1000; // milliseconds
    final int TICK_UP_TO = 30000;
    final int MAX_TIME_IN_SECOND = 30; //seconds
    final int RESULT_ACTIVITY_REQUEST_CODE = 2121;
    /**
     * The answered count is compared with this value to choose between the next question and the
     * bonus.
     */
    final int MAX_QUESTION = 10;

    /*set show bonus*/
    public void showBonus(final String amount, final String title, boolean isQuiz) {
        // Sends the reward through AddShow with the title plus " Bonus" and the amount. Only quiz
        // calls show the dialog, but both outcomes dismiss it.
        if (isQuiz) {
            loadingDialog.show();
        }
        Map<String, String> param = new HashMap<>();
        param.put("title", title + " Bonus");
        param.put("amount", amount);
        AddShow addShow = new AddShow();
        addShow.handleCall(this, 10003, param, new ErrorListner() {
            @Override
            public void onFailed(String message) {
                loadingDialog.dismiss();
                Toast.makeText(QuizActivity.this, message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onLoaded(String response) {
                loadingDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response);
                    String status = object.getString("status");
                    // Status "1" puts the amount before the server message, and any other status
                    // shows the message alone. A response missing "status" or "msg" lands in the
                    // catch and shows nothing.
                    if (status.equals("1")) {

                        Toast.makeText(QuizActivity.this, amount + " " + object.getString("msg"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(QuizActivity.this, "" + object.getString("msg"), Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only the ResultActivity round trip advances the quiz. Its result code and data are
        // ignored because the answer was already kept in isTrueAnswer.
        if (requestCode == RESULT_ACTIVITY_REQUEST_CODE) {
            nextQuestion(isTrueAnswer);

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityQuizBinding) BindingInflater.inflate(this, R.layout.activity_quiz);
        prefs = new Preferences(this);
        // Resets the answered count on every creation, so each new activity starts at question
        // one.
        prefs.setInt(AppState.ANSWERED_COUNT_KEY, 0);
        loadingDialog = new SpotsDialog(QuizActivity.this, R.style.Custom);

        binding.adView.loadAd(AdHelper.buildAdRequest());

        currentQuestion = new Metrics();

        // Filled before init, which builds the first question's wrong choices from these entries.
        offsets[0] = -6;
        offsets[1] = -5;
        offsets[2] = -4;
        offsets[3] = -3;
        offsets[4] = -2;
        offsets[5] = 1;
        offsets[6] = 2;
        offsets[7] = 3;
        offsets[8] = 4;
        offsets[9] = 5;
        offsets[10] = 6;
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Runs last because it needs prefs, binding and offsets to be ready.
        init();

    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps a pending expiry from calling onAnswer after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
