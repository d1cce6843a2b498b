package com.quavorio.tf2;

public class FavDb {

    public static abstract class NewFavDb{

        //          Table for adding info of tradesman as user's favorites
        public static final String FAV_TABLE = "TBL_FAVORITES";
        public static final String fav_add = "fav_add";
        /**
         * Column strings differ from constant names: fav_name is column user_name, fav_mob is
         * user_mob.
         */
        public static final String fav_name = "user_name";
        public static final String fav_skill = "user_skill";
        public static final String fav_mob = "user_mob";


    }


}
