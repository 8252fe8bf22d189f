/*
 * Plain data holder of ten String fields for ad unit values and an ad network label, each with one
 * getter and one setter. Nothing is validated or defaulted, so a field that was never set reads as
 * null. The adNetwork and Admob accessors and the Facebook and Unity accessors follow different
 * naming styles, and toString reports only some fields.
 */
package com.evdabex.appsguide.utils.models.adsmodels;

public class ADS {
    private String nativeBannerFacebook;

    private String bannerFacebook;

    private String interstitialFacebook;

    private String nativeFacebook;

    private String rewordedAdUnity;

    /**
     * Kept as free text; nothing in this class limits which network names it may hold.
     */
    private String adNetwork;

    private String nativeBannerAdmob;

    private String interstitialAdmob;

    private String bannerAdmob;

    private String nativeAdmob;

    /**
     * These accessors keep the field's lowercase initial after set or get, such as setadNetwork
     * and getnativeAdmob, so callers must use this exact spelling.
     */
    public void setadNetwork(String adNetwork){
        this.adNetwork = adNetwork;
    }
    public void setnativeBannerAdmob(String nativeBannerAdmob){
        this.nativeBannerAdmob = nativeBannerAdmob;
    }
    public void setinterstitialAdmob(String interstitialAdmob){
        this.interstitialAdmob = interstitialAdmob;
    }
    public void setbannerAdmob(String bannerAdmob){
        this.bannerAdmob = bannerAdmob;
    }
    public void setnativeAdmob(String nativeAdmob){
        this.nativeAdmob = nativeAdmob;
    }
    public String getadNetwork(){
        return this.adNetwork;
    }
    public String getnativeBannerAdmob(){
        return this.nativeBannerAdmob;
    }
    public String getinterstitialAdmob(){
        return this.interstitialAdmob;
    }
    public String getbannerAdmob(){
        return this.bannerAdmob;
    }
    public String getnativeAdmob(){
        return this.nativeAdmob;
    }
    /**
     * Facebook and Unity accessors capitalise the field name instead, such as
     * getNativeBannerFacebook.
     */
    public String getNativeBannerFacebook ()
    {
        return nativeBannerFacebook;
    }

    public void setNativeBannerFacebook (String nativeBannerFacebook)
    {
        this.nativeBannerFacebook = nativeBannerFacebook;
    }

    public String getInterstitialFacebook ()
    {
        return interstitialFacebook;
    }

    public void setInterstitialFacebook (String interstitialFacebook)
    {
        this.interstitialFacebook = interstitialFacebook;
    }

    public String getBannerFacebook ()
    {
        return bannerFacebook;
    }

    public void setBannerFacebook (String bannerFacebook)
    {
        this.bannerFacebook = bannerFacebook;
    }

    public String getNativeFacebook ()
    {
        return nativeFacebook;
    }

    public void setNativeFacebook (String nativeFacebook)
    {
        this.nativeFacebook = nativeFacebook;
    }

    public String getRewordedAdUnity ()
    {
        return rewordedAdUnity;
    }

    public void setRewordedAdUnity (String rewordedAdUnity)
    {
        this.rewordedAdUnity = rewordedAdUnity;
    }

    @Override
    public String toString()
    {
        // Lists only the four Facebook fields and rewordedAdUnity; unset ones print as null, and
        // adNetwork and the Admob fields never appear.
        return "ClassPojo [nativeBannerFacebook = "+nativeBannerFacebook+", interstitialFacebook = "+interstitialFacebook+", bannerFacebook = "+bannerFacebook+", nativeFacebook = "+nativeFacebook+", rewordedAdUnity = "+rewordedAdUnity+"]";
    }
}
