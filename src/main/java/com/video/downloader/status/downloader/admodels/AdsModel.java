/*
 * Holds the ad-list reply that Gson fills from JSON: a message and a status flag, then data naming
 * a publisher, whose publishers block carries admob settings split into interstitial, open and
 * native entries. Each entry pairs an id string with an integer show_time. Fields without
 * SerializedName bind to JSON keys spelled exactly like the field. Callers walk getData,
 * getPublishers, getAdmob and then an entry getter, and any level missing from the JSON stays
 * null, so each step can return null.
 */
package com.video.downloader.status.downloader.admodels;

import com.google.gson.annotations.SerializedName;

public class AdsModel {

    public String message;
    /**
     * False when the key is missing, since Gson leaves a primitive at its default.
     */
    public boolean status;
    public Data data;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

    public static class Data {
        public int publisher_id;
        public String publisher_name;
        /**
         * Bound to the JSON key "publishers"; the field name is the same as its nested type's
         * name.
         */
        public publishers publishers;

        public int getPublisher_id() {
            return publisher_id;
        }

        public String getPublisher_name() {
            return publisher_name;
        }

        public publishers getPublishers() {
            return publishers;
        }

        public static class publishers {
            @SerializedName("admob")
            public Admob admob;

            public Admob getAdmob() {
                return admob;
            }

            public class Admob {
                @SerializedName("interstitial")
                public Admob.Admob_Interstitial admob_interstitial;
                @SerializedName("open")
                public Admob.Admob_OpenAd admob_open;
                @SerializedName("native")
                public Admob.Admob_Native admob_native;

                public Admob.Admob_Interstitial getAdmob_interstitial() {
                    return admob_interstitial;
                }

                public Admob.Admob_Native getAdmob_native() {
                    return admob_native;
                }

                public Admob.Admob_OpenAd getAdmob_open() {
                    return admob_open;
                }

                public class Admob_Banner {
                    @SerializedName("id")
                    public String admob_banner_id;
                    @SerializedName("show_time")
                    public int admob_banner_show_time;

                    public String getAdmob_banner_id() {
                        return admob_banner_id;
                    }

                    public int getAdmob_banner_show_time() {
                        return admob_banner_show_time;
                    }
                }

                public class Admob_Interstitial {
                    @SerializedName("id")
                    public String admob_interstitial_id;
                    @SerializedName("show_time")
                    public int admob_interstitial_show_time;

                    public String getAdmob_interstitial_id() {
                        return admob_interstitial_id;
                    }

                    public int getAdmob_interstitial_show_time() {
                        return admob_interstitial_show_time;
                    }
                }

                public class Admob_OpenAd {
                    @SerializedName("id")
                    public String admob_OpenAd_id;
                    @SerializedName("show_time")
                    public int admob_OpenAd_show_time;

                    public String getAdmob_OpenAd_id() {
                        return admob_OpenAd_id;
                    }

                    public int getAdmob_OpenAd_show_time() {
                        return admob_OpenAd_show_time;
                    }
                }

                public class Admob_Native {
                    @SerializedName("id")
                    public String admob_Native_id;
                    @SerializedName("show_time")
                    public int admob_Native_show_time;

                    public String getAdmob_Native_id() {
                        return admob_Native_id;
                    }

                    public int getAdmob_Native_show_time() {
                        return admob_Native_show_time;
                    }
                }
            }
        }
    }
}
