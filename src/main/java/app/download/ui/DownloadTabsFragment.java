/*
 * Shows a four-page pager of download lists, with four image buttons above it that act as tabs.
 * Each button's click swaps all four icons so that only its own shows the pressed drawable, then
 * moves the pager to a fixed page index. Those indexes must match the order in which pages are
 * added to the adapter below: Facebook 0, Instagram 1, audio 2, photos 3. No page-change listener
 * is set here, so swiping between pages leaves the icons as they were.
 */
package app.download.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import piper.video.facebook.downloader.videodownloaderforfacebook.R;

public class DownloadTabsFragment extends Fragment {


    public View rootView;
    public ViewPager viewPager;

    public ImageView facebookButton, instagramButton, audioButton, photoButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        rootView = inflater.inflate(R.layout.piper_activity_all_download_list_fragment, container, false);

        facebookButton = rootView.findViewById(R.id.btnfbdown);
        instagramButton = rootView.findViewById(R.id.btninstadown);
        audioButton = rootView.findViewById(R.id.btnsudiodown);
        photoButton = rootView.findViewById(R.id.btnphotodown);

        viewPager = rootView.findViewById(R.id.viewpager);
        // Each of the four listeners sets one pressed icon and three unpressed ones; index 0 is
        // the DownloadedVideosFragment, which is added first below.
        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                facebookButton.setImageResource(R.drawable.fb_p);
                instagramButton.setImageResource(R.drawable.insta_unp);
                audioButton.setImageResource(R.drawable.audio_unp);
                photoButton.setImageResource(R.drawable.photo_unp);
                viewPager.setCurrentItem(0);


            }
        });
        // Index 1 is the SavedVideosFragment, the second page added.
        instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                facebookButton.setImageResource(R.drawable.fb_unp);
                instagramButton.setImageResource(R.drawable.insta_p);
                audioButton.setImageResource(R.drawable.audio_unp);
                photoButton.setImageResource(R.drawable.photo_unp);
                viewPager.setCurrentItem(1);

            }
        });
        // Index 2 is the DownloadedFilesFragment, which lists mp3 files.
        audioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                facebookButton.setImageResource(R.drawable.fb_unp);
                instagramButton.setImageResource(R.drawable.insta_unp);
                audioButton.setImageResource(R.drawable.audio_p);
                photoButton.setImageResource(R.drawable.photo_unp);
                viewPager.setCurrentItem(2);

            }
        });
        photoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                facebookButton.setImageResource(R.drawable.fb_unp);
                instagramButton.setImageResource(R.drawable.insta_unp);
                audioButton.setImageResource(R.drawable.audio_unp);
                photoButton.setImageResource(R.drawable.photo_p);
                viewPager.setCurrentItem(3);


            }
        });
        // The child fragment manager is used because these pages live inside this fragment rather
        // than directly in the activity.
        DownloadTabsAdapter adapter = new DownloadTabsAdapter(getChildFragmentManager());
        DownloadedVideosFragment VideoListFragment = new DownloadedVideosFragment();
        // The order of these add calls fixes each page's index, so reordering them breaks the
        // button-to-page mapping.
        adapter.fragments.add(VideoListFragment);
        SavedVideosFragment videoList = new SavedVideosFragment();
        adapter.fragments.add(videoList);
        DownloadedFilesFragment audioList = new DownloadedFilesFragment();
        adapter.fragments.add(audioList);
        DownloadedPhotosFragment photoList = new DownloadedPhotosFragment();
        adapter.fragments.add(photoList);
        // With only four pages, a limit of 4 keeps every other page alive, so switching tabs does
        // not rebuild page views.
        viewPager.setOffscreenPageLimit(4);
        // The adapter is set after the list is filled, because getCount reads the list size when
        // the pager queries it.
        viewPager.setAdapter(adapter);


        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
