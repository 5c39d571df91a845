/*
 * Shows a ranking of players read from the Realtime Database node "rank" and lets the player
 * register or rename an entry there. A value listener attached in onCreate refills the list on
 * every change and is removed in onDestroy. A player with no stored name is asked for one at once
 * through SavePointDialog, whose onSave callback either renames the existing entry or creates a
 * new one under a fresh id. That id is what PlayGameActivity later uses to write the level.
 */
package com.norridor.haivn.btsguest.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.norridor.haivn.btsguest.R;
import com.norridor.haivn.btsguest.dialog.SavePointDialog;
import com.norridor.haivn.btsguest.model.User;
import com.norridor.haivn.btsguest.protocol.SavePointListenner;
import com.norridor.haivn.btsguest.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

public class RankActivity extends AppCompatActivity implements SavePointListenner {

    @BindView(R.id.recycle_xep_hang)
    protected RecyclerView recyclerView;
    @BindView(R.id.adView)
    protected AdView adBanner;

    private RankAdapter adapter;
    private List<User> list;
    private FirebaseDatabase database;
    private ValueEventListener rankListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
        ButterKnife.bind(this);
        // Must be set before initRecycleView, which attaches the database listener through
        // initData.
        database = FirebaseDatabase.getInstance();
        initAdsView();
        initRecycleView();
        checkShowDialog();
    }

    private void initAdsView() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adBanner.loadAd(adRequest);
    }

    private void checkShowDialog() {
        // An empty or missing stored name means the player has never registered, so the name
        // dialog opens as soon as the screen starts.
        String name = PreferencesUtils.getUserName(this);
        if (TextUtils.isEmpty(name)) {
            new SavePointDialog(RankActivity.this, RankActivity.this).show();
        }
    }

    @OnClick(R.id.btn_back)
    public void onBack() {
        onBackPressed();
    }

    private void initRecycleView() {
        list = new ArrayList<>();
        adapter = new RankAdapter(list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, layoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        initData();
    }

    private void initData() {
        // The listener stays attached until onDestroy and fires again on every change under
        // "rank". Each time the whole list is rebuilt from the snapshot.
        rankListener = database.getReference("rank").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                list.clear();
                for(DataSnapshot d : dataSnapshot.getChildren()) {
                    User user = d.getValue(User.class);
                    list.add(user);
                }
                Collections.sort(list, new Comparator<User>() {
                    @Override
                    public int compare(User o1, User o2) {
                        // Sorts by level from high to low, so levels 3, 12 and 7 show as 12, 7, 3.
                        return  o2.getLevel() - o1.getLevel();
                    }
                });

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removes the listener from the same "rank" path it was added on, so it stops refilling
        // the list once the screen is gone.
        database.getReference("rank").removeEventListener(rankListener);
        super.onDestroy();
    }

    @OnClick(R.id.btn_sync)
    public void onSync() {
        new SavePointDialog(RankActivity.this, RankActivity.this).show();
    }

    @Override
    public void onSave(String name, boolean isUpdate) {
        PreferencesUtils.setUserName(RankActivity.this, name);
        if (isUpdate)
            updateData(name);
        else
            writeData(name);
    }

    private void updateData(String name) {
        String idUser = PreferencesUtils.getIdUser(this);
        // Without a stored id there is no entry to rename, so nothing is sent.
        if (!TextUtils.isEmpty(idUser)) {
            database.getReference("rank").child(idUser).child("name").setValue(name);
        }
    }

    private void writeData(String name) {
        User user = new User();
        user.setName(name);
        // The id is "N" followed by a random non-negative int and the current time in
        // milliseconds; random 42 with clock 1000 gives "N421000". It is saved before the write
        // and then used by PlayGameActivity for later level updates.
        String idUser = "N" + new Random().nextInt(Integer.MAX_VALUE) + Calendar.getInstance().getTimeInMillis();
        PreferencesUtils.setIdUser(this, idUser);
        user.setLevel(PreferencesUtils.getLevel(this));
        database.getReference("rank").child(idUser).setValue(user);
    }

}
