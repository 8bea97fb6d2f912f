/*
 * Looks up the caller for a phone number off the main thread, then on the main thread picks the
 * video, starts playback and fills in the caller text. The service runs it from loadContact once
 * the overlay views are bound, and it writes straight into the service's package-private view and
 * path fields.
 */
package com.solnevel.videocall.services;

import android.os.AsyncTask;

import com.solnevel.videocall.R;
import com.solnevel.videocall.contacts.ContactLookup;
import com.solnevel.videocall.entitis.ContactEntity;
import com.solnevel.videocall.utils.VideoUtils;

import java.io.File;

class ContactLoadTask extends AsyncTask<Void, Void, ContactEntity> {
    final String phoneNumber;
    final ManHinhChuongBaoCuocGoiDenService service;

    ContactLoadTask(ManHinhChuongBaoCuocGoiDenService service, String phoneNumber) {
        this.service = service;
        this.phoneNumber = phoneNumber;
    }

    protected ContactEntity doInBackground(Void... args) {
        return ContactLookup.lookup(ManHinhChuongBaoCuocGoiDenService.context, this.phoneNumber);
    }

    protected void onPostExecute(ContactEntity contact) {
        // The bundled raw video is used when the saved path is still the sentinel or the file does
        // not pass VideoUtils.isVideoFile; both views always get the same path before playVideos.
        if (this.service.videoPath.equals("KEY_VIDEO_NULL") || !VideoUtils.isVideoFile(ManHinhChuongBaoCuocGoiDenService.context, new File(this.service.videoPath))) {
            String videoPath = "android.resource://" + this.service.getPackageName() + "/" + R.raw.goi_bang_vung;
            this.service.videoView.setVideoPath(videoPath);
            this.service.miniVideoView.setVideoPath(videoPath);
            this.service.playVideos();
        } else {
            this.service.videoView.setVideoPath(this.service.videoPath);
            this.service.miniVideoView.setVideoPath(this.service.videoPath);
            this.service.playVideos();
        }
        // A contact with a name shows the name and its phone type; a contact without a name shows
        // the raw number labelled as mobile; no contact shows only the number and leaves the type
        // text unchanged.
        if (contact != null) {
            if (contact.getName() != null) {
                this.service.phoneNumberView.setText(contact.getName());
                this.service.phoneTypeView.setText(contact.getTypePhone());
            } else {
                this.service.phoneNumberView.setText(this.phoneNumber);
                this.service.phoneTypeView.setText(this.service.getString(R.string.mobile));
            }
        } else {
            this.service.phoneNumberView.setText(this.phoneNumber);
        }
        super.onPostExecute(contact);
    }
}
