package com.zomato.library.mediakit.photos.photos.listeners;

/**
 * Callbacks of a media view: its video's seekbar time and mute button, whether crop parameters are dropped, and the
 * player's other events, under the names their implementers use.
 */
public interface MediaViewListener {
    void updateSeekbarTime();

    void updateSeekbarTimeVisibility();

    void updateMuteButtonVisibility();

    boolean dropCropParams();

    void A();

    void D();

    void G();

    void H();

    void b();

    void c();

    void d();

    void g();

    void h();

    void i();

    void k();

    void n();

    void u();

    void v();

    void w();
}
