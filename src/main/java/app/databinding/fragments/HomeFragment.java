/*
 * Inflates the home page binding and wires the quiz, radio and FM cards to launch their
 * activities. It also pushes the spin wheel fragment onto the host's back stack and loads the
 * banner ad before returning the root view.
 */
package app.databinding.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.big2ad.R;
import com.dorbetor.app.activity.Main2Activity;
import com.dorbetor.app.activity.QuizActivity;
import com.dorbetor.app.activity.RadioActivity;

/**
 * Home page: the quiz, spin wheel, radio and live cricket cards.
 */
public final class HomeFragment extends Fragment {

    /**
     * Each card gets a listener that starts the given activity class from the hosting activity.
     */
    private void open(View card, final Class<?> screen) {
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), screen));
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentHomeBinding binding = (FragmentHomeBinding) BindingInflater.inflate(inflater, R.layout.fragment_home, container, false);

        open(binding.ivQuiz, QuizActivity.class);
        open(binding.ivRadio, RadioActivity.class);
        open(binding.ivFm, Main2Activity.class);

        // The spin wheel opens over the main screen; back or its own back arrow pops it.
        binding.ivSpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Using add rather than replace keeps the home page beneath the wheel. The host
                // layout must contain main_container, and the class name serves as the fragment's
                // tag.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .add(R.id.main_container, new SpinWheelFragment(), SpinWheelFragment.class.getName())
                        .addToBackStack(null)
                        .commit();
            }
        });

        // The banner request is issued each time this view is created.
        binding.adView.loadAd(AdHelper.buildAdRequest());
        return binding.getRoot();
    }
}
