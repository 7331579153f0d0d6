/*
 * Declares the backend's HTTP endpoints as Retrofit methods, which RetrofitProvider turns into a
 * working client. Each call returns an RxJava Single that sends its request when subscribed, then
 * emits one parsed response or an error. The calls cover account flows (password reset, signup,
 * login, profile changes), public listings and searches, customer bookings and notifications, and
 * provider offer management under the provider/ prefix. Authenticated calls take the full
 * Authorization header value as an argument, so the caller builds that string; language and
 * country are likewise passed per call, as a header or a query depending on the endpoint.
 */
package net.telbelor.sindibadservices.network;

import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import net.telbelor.sindibadservices.model.AdsResponse;
import net.telbelor.sindibadservices.model.ApiResponse;
import net.telbelor.sindibadservices.model.CardsResponse;
import net.telbelor.sindibadservices.model.CountriesPartnersResponse;
import net.telbelor.sindibadservices.model.CurrenciesResponse;
import net.telbelor.sindibadservices.model.HotelDetail;
import net.telbelor.sindibadservices.model.HotelOffersResponse;
import net.telbelor.sindibadservices.model.LoginRequest;
import net.telbelor.sindibadservices.model.SocialLoginRequest;
import net.telbelor.sindibadservices.model.LoginResponse;
import net.telbelor.sindibadservices.model.NotificationsResponse;
import net.telbelor.sindibadservices.model.Offer;
import net.telbelor.sindibadservices.model.OfferResponse;
import net.telbelor.sindibadservices.model.PartnerCategoriesResponse;
import net.telbelor.sindibadservices.model.PartnersResponse;
import net.telbelor.sindibadservices.model.PrivilegesResponse;
import net.telbelor.sindibadservices.model.RestaurantBookingsResponse;
import net.telbelor.sindibadservices.model.RestaurantOffer;
import net.telbelor.sindibadservices.model.RestaurantOffersResponse;
import net.telbelor.sindibadservices.model.RoomTypesResponse;
import net.telbelor.sindibadservices.model.SignUpRequest;
import net.telbelor.sindibadservices.model.StatsResponse;
import net.telbelor.sindibadservices.model.StepResponse;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.model.TokenResponse;
import net.telbelor.sindibadservices.model.TrackingResponse;
import net.telbelor.sindibadservices.model.TrainingResponse;
import net.telbelor.sindibadservices.model.UploadDocumentResponse;
import net.telbelor.sindibadservices.model.UserTypeResponse;
import net.telbelor.sindibadservices.model.BookingsResponse;

public interface ApiService {
    /**
     * Form-encoded, so the value travels in the request body as emailOrPhone=..., not in the URL;
     * the later reset steps each take a token argument.
     */
    @POST("api/forgot/account/")
    @FormUrlEncoded
    Single<StepResponse> forgotAccount(@Field("emailOrPhone") String emailOrPhone);

    /**
     * Takes the emailed code back together with the address and the token, and parses into the
     * same TokenResponse type as the signup verify calls.
     */
    @POST("api/forgot/verify_mail/")
    @FormUrlEncoded
    Single<TokenResponse> verifyForgotMail(@Field("code") String code, @Field("email") String email, @Field("token") String token);

    /**
     * Sends password and confirm_password exactly as given; nothing here compares them.
     */
    @POST("api/forgot/submit_password/")
    @FormUrlEncoded
    Single<SuccessMessageResponse> submitPasswordReset(@Field("token") String token, @Field("emailOrPhone") String emailOrPhone, @Field("password") String password, @Field("confirm_password") String confirmPassword);

    /**
     * Signup mirrors the reset flow: an account step, then mail or phone verification, then
     * submitSignupForm.
     */
    @POST("api/signup/account/")
    @FormUrlEncoded
    Single<StepResponse> signupAccount(@Field("emailOrPhone") String emailOrPhone);

    @POST("api/signup/verify_mail/")
    @FormUrlEncoded
    Single<TokenResponse> verifySignupMail(@Field("code") String code, @Field("email") String email, @Field("token") String token);

    /**
     * The dial code and the number go as separate fields, along with the flow's token.
     */
    @POST("api/signup/verify_tel/")
    @FormUrlEncoded
    Single<TokenResponse> verifyPhone(@Field("countryCode") String countryCode, @Field("phone") String phone, @Field("token") String token);

    /**
     * Unlike the steps before it, the form goes as a JSON body written by the Gson converter, so
     * the field names come from SignUpRequest.
     */
    @POST("api/signup/submit_form/")
    Single<SuccessMessageResponse> submitSignupForm(@Body SignUpRequest signUpRequest);

    /**
     * The three login calls share LoginResponse and differ only in path and request body type.
     */
    @POST("api/authLogin")
    Single<LoginResponse> authLogin(@Body LoginRequest loginRequest);

    @POST("api/social_auth/")
    Single<LoginResponse> loginWithSocial(@Body SocialLoginRequest loginRequest);

    @POST("api/social_auth_google/")
    Single<LoginResponse> loginWithGoogle(@Body SocialLoginRequest loginRequest);

    /**
     * DELETE with no body; its only input is the Authorization header.
     */
    @DELETE("api/logout/")
    Single<SuccessMessageResponse> logout(@Header("Authorization") String authHeader);

    /**
     * type is sent as its decimal text, e.g. 2 becomes type=2, next to the name, email, country
     * and city fields.
     */
    @POST("api/upgrade_user/")
    @FormUrlEncoded
    Single<SuccessMessageResponse> upgradeUser(@Header("Authorization") String authHeader, @Field("type") int type, @Field("first_name") String firstName, @Field("last_name") String lastName, @Field("email") String email, @Field("country") String country, @Field("city") String city);

    @POST("api/change_password/")
    @FormUrlEncoded
    Single<SuccessMessageResponse> changePassword(@Header("Authorization") String authHeader, @Field("current_password") String currentPassword, @Field("new_password") String newPassword, @Field("confirm_new_password") String confirmNewPassword);

    @POST("api/updatePhone/")
    @FormUrlEncoded
    Single<SuccessMessageResponse> updatePhone(@Header("Authorization") String authHeader, @Field("dialCode") String dialCode, @Field("phone") String phone);

    @POST("api/updateMail/")
    @FormUrlEncoded
    Single<SuccessMessageResponse> updateMail(@Header("Authorization") String authHeader, @Field("email") String email);

    /**
     * PATCH with a form body that pairs the email with a code, whereas updateMail sends only the
     * email.
     */
    @PATCH("api/patchMail/")
    @FormUrlEncoded
    Single<SuccessMessageResponse> patchMail(@Header("Authorization") String authHeader, @Field("email") String email, @Field("code") String code);

    @POST("api/firebase_token/")
    @FormUrlEncoded
    Single<SuccessMessageResponse> updateFirebaseToken(@Header("Authorization") String authHeader, @Field("type") int type, @Field("firebaseToken") String firebaseToken);

    /**
     * The language code goes in a header named language; getCitiesPartners adds ?code=, and
     * getPartnersInfo adds id_city as well, e.g. code=X&id_city=3.
     */
    @GET("api/countries_partners/")
    Single<PartnerCategoriesResponse> getCountriesPartners(@Header("language") String langCode);

    @GET("api/cities_partners/")
    Single<PartnerCategoriesResponse> getCitiesPartners(@Header("language") String langCode, @Query("code") String code);

    @GET("api/partners_infos/")
    Single<PartnersResponse> getPartnersInfo(@Header("language") String langCode, @Query("code") String code, @Query("id_city") int idCity);

    /**
     * The three public listings page by an offset query, e.g. offset 20 gives
     * api/restaurant_offers/?offset=20, and all parse into HotelOffersResponse.
     */
    @GET("api/restaurant_offers/")
    Single<HotelOffersResponse> getRestaurantOffers(@Query("offset") int offset);

    @GET("api/hotel_offers/")
    Single<HotelOffersResponse> getHotelOffers(@Query("offset") int offset);

    @GET("api/teahouse_offers/")
    Single<HotelOffersResponse> getTeahouseOffers(@Query("offset") int offset);

    @GET("api/stats/")
    Single<CountriesPartnersResponse> getStats();

    @GET("api/type_user/")
    Single<UserTypeResponse> getUserType(@Header("Authorization") String authHeader);

    /**
     * Needs both the Authorization header and an explicit id_client query; here language is a
     * query parameter, not a header.
     */
    @GET("api/notifications_hotels/")
    Single<NotificationsResponse> getHotelNotifications(@Header("Authorization") String authHeader, @Query("id_client") int idClient, @Query("language") String language, @Query("offset") int offset);

    /**
     * Provider call: int type and string status both go as query parameters, while the customer's
     * getHotelBookings takes type as a string.
     */
    @GET("provider/hotel_bookings/")
    Single<RestaurantBookingsResponse> getProviderHotelBookings(@Header("Authorization") String authHeader, @Query("type") int type, @Query("status") String status);

    @GET("api/hotel_bookings/")
    Single<BookingsResponse> getHotelBookings(@Header("Authorization") String authHeader, @Query("type") String type);

    @GET("api/my_privileges/")
    Single<PrivilegesResponse> getPrivileges(@Header("Authorization") String authHeader);

    /**
     * No Authorization header; language and type are both query parameters.
     */
    @GET("api/ads/")
    Single<AdsResponse> getAds(@Query("language") String language, @Query("type") int type);

    @POST("api/activateBigPrize/")
    Single<SuccessMessageResponse> activateBigPrize(@Header("Authorization") String authHeader);

    @GET("api/getCurrencies/")
    Single<CurrenciesResponse> getCurrencies(@Header("Authorization") String authHeader);

    @POST("provider/uploadImageOffer/")
    @Multipart
    Single<ApiResponse> uploadOfferImage(@Header("Authorization") String authHeader, @Part("index") int index, @Part MultipartBody.Part imageData);

    /**
     * The booking id goes out as the query parameter id, e.g. api/tracking/?id=42.
     */
    @GET("api/tracking/")
    Single<TrackingResponse> getTracking(@Header("Authorization") String authHeader, @Query("id") int bookingId);

    @GET("provider/getTypeRooms/")
    Single<RoomTypesResponse> getTypeRooms(@Header("Authorization") String authHeader);

    /**
     * The three searches post the same HotelDetail JSON body to different paths, and the three
     * book calls reuse HotelDetail with the Authorization header added.
     */
    @POST("api/search_hotels/")
    Single<HotelOffersResponse> searchHotels(@Body HotelDetail hotelDetail);

    @POST("api/search_restaurant/")
    Single<HotelOffersResponse> searchRestaurant(@Body HotelDetail hotelDetail);

    @POST("api/search_teaHouse/")
    Single<HotelOffersResponse> searchTeahouse(@Body HotelDetail hotelDetail);

    @POST("api/book_restaurant/")
    Single<SuccessMessageResponse> bookRestaurant(@Header("Authorization") String authHeader, @Body HotelDetail hotelDetail);

    @POST("api/book_offer/")
    Single<SuccessMessageResponse> bookOffer(@Header("Authorization") String authHeader, @Body HotelDetail hotelDetail);

    @POST("api/book_teaHouse/")
    Single<SuccessMessageResponse> bookTeaHouse(@Header("Authorization") String authHeader, @Body HotelDetail hotelDetail);

    /**
     * Same parameters as getHotelNotifications, on the provider path.
     */
    @GET("api/notifications_hotels_service_provider/")
    Single<NotificationsResponse> getProviderHotelNotifications(@Header("Authorization") String authHeader, @Query("id_client") int idClient, @Query("language") String language, @Query("offset") int offset);

    @POST("api/read_notification/")
    @FormUrlEncoded
    Single<SuccessMessageResponse> markNotificationRead(@Header("Authorization") String authHeader, @Field("id_notification") int notificationId);

    @GET("api/offers/favorites/")
    Single<HotelOffersResponse> getFavorites(@Header("Authorization") String authHeader);

    /**
     * The country goes in a header named country rather than in the query.
     */
    @GET("api/promo_training/")
    Single<TrainingResponse> getPromoTraining(@Header("country") String country);

    /**
     * Both path values are filled in by name, e.g. type 2 and id 15 give api/offers/2/15.
     */
    @GET("api/offers/{type}/{id}")
    Single<OfferResponse> getOfferDetails(@Header("Authorization") String authHeader, @Path("type") int type, @Path("id") int id);

    /**
     * status is sent as its number beside type and id_offer, e.g. status=1.
     */
    @POST("api/offers/add_favoris/")
    @FormUrlEncoded
    Single<SuccessMessageResponse> addFavorite(@Header("Authorization") String authHeader, @Field("type") int type, @Field("id_offer") int offerId, @Field("status") int status);

    /**
     * The path name is id while the Java parameter is bookingId, e.g. type 1 and booking 42 give
     * DELETE api/cancel_booking/1/42.
     */
    @DELETE("api/cancel_booking/{type}/{id}")
    Single<SuccessMessageResponse> cancelBooking(@Header("Authorization") String authHeader, @Path("type") int type, @Path("id") int bookingId);

    @GET("api/client_cards")
    Single<CardsResponse> getClientCards();

    /**
     * These provider/ calls identify the provider only through the Authorization header.
     */
    @GET("provider/services_stats/")
    Single<StatsResponse> getServicesStats(@Header("Authorization") String authHeader);

    @GET("provider/myOffers/")
    Single<HotelOffersResponse> getMyOffers(@Header("Authorization") String authHeader);

    /**
     * Restaurant and teahouse offers are added and edited through separate paths with the same
     * RestaurantOffer body, while other offers use Offer through addOffer and editOffer.
     */
    @POST("provider/addOfferRestaurant/")
    Single<SuccessMessageResponse> addRestaurantOffer(@Header("Authorization") String authHeader, @Body RestaurantOffer restaurantOffer);

    @POST("provider/editOfferRestaurant/")
    Single<SuccessMessageResponse> editRestaurantOffer(@Header("Authorization") String authHeader, @Body RestaurantOffer restaurantOffer);

    @POST("provider/addOfferTeahouse/")
    Single<SuccessMessageResponse> addTeahouseOffer(@Header("Authorization") String authHeader, @Body RestaurantOffer restaurantOffer);

    @POST("provider/editOfferTeahouse/")
    Single<SuccessMessageResponse> editTeahouseOffer(@Header("Authorization") String authHeader, @Body RestaurantOffer restaurantOffer);

    @POST("provider/addOffer/")
    Single<SuccessMessageResponse> addOffer(@Header("Authorization") String authHeader, @Body Offer offer);

    /**
     * Retrofit URL-encodes the filename into the path and puts index in the query, e.g. a.jpg and
     * 3 give provider/remove_media_offer/a.jpg?index=3.
     */
    @DELETE("provider/remove_media_offer/{filename}")
    Single<ApiResponse> removeMedia(@Header("Authorization") String authHeader,
                               @Path("filename") String filename,
                               @Query("index") int index);

    /**
     * Parameters bind to the path by name, not position, so offerId 7, typeId 2, b.jpg and index 0
     * give /provider/removeMediaOffer/2/7/b.jpg/0. The leading slash makes Retrofit resolve the
     * path from the host root.
     */
    @DELETE("/provider/removeMediaOffer/{type}/{id_offer}/{filename}/{index}")
    Single<ApiResponse> removeOfferMedia(@Header("Authorization") String authHeader,
                                    @Path("id_offer") int offerId,
                                    @Path("type") int typeId,
                                    @Path("filename") String filename,
                                    @Path("index") int index);

    @POST("provider/editOffer/")
    Single<SuccessMessageResponse> editOffer(@Header("Authorization") String authHeader, @Body Offer offer);

    /**
     * The path takes type first, then id_offer, e.g. type 2 and offer 9 give
     * provider/removeOffer/2/9.
     */
    @DELETE("provider/removeOffer/{type}/{id_offer}")
    Single<SuccessMessageResponse> removeOffer(
            @Header("Authorization") String authHeader,
            @Path("type") int type,
            @Path("id_offer") int offerId);

    /**
     * One endpoint serves both answers: accept is sent as the text true or false.
     */
    @POST("provider/accept_booking_hotels/")
    @FormUrlEncoded
    Single<SuccessMessageResponse> acceptHotelBooking(
            @Header("Authorization") String authHeader,
            @Field("type") int type,
            @Field("id") int id,
            @Field("accept") boolean accept);

    /**
     * type is an Integer here and in addDocuments, not the int used by the other calls.
     */
    @POST("api/delete_documents")
    @FormUrlEncoded
    Single<UploadDocumentResponse> deleteDocuments(
            @Header("Authorization") String authHeader,
            @Field("upgradeToken") String upgradeToken,
            @Field("type") Integer type);

    /**
     * upgradeToken goes as the caller's RequestBody without conversion, type passes through the
     * Gson converter, and attachment carries its own part name and file name.
     */
    @Multipart
    @POST("api/add_documents")
    Single<UploadDocumentResponse> addDocuments(
            @Header("Authorization") String authHeader,
            @Part("upgradeToken") RequestBody upgradeToken,
            @Part("type") Integer type,
            @Part MultipartBody.Part attachment);

    /**
     * Provider listings parse into RestaurantOffersResponse, unlike the public
     * getRestaurantOffers.
     */
    @GET("provider/restaurant_offers/")
    Single<RestaurantOffersResponse> getProviderRestaurantOffers(
            @Header("Authorization") String authHeader);

    @GET("provider/teahouse_offers/")
    Single<RestaurantOffersResponse> getProviderTeahouseOffers(
            @Header("Authorization") String authHeader);

    /**
     * The caller must build the avatar part with its form name and file name, since the annotation
     * gives none.
     */
    @Multipart
    @POST("api/change_avatar/")
    Single<SuccessMessageResponse> uploadAvatar(@Header("Authorization") String authHeader,
                                           @Part MultipartBody.Part avatar);

    /**
     * Public contact form, sent without an Authorization header.
     */
    @FormUrlEncoded
    @POST("api/contact/")
    Single<SuccessMessageResponse> sendContact(@Field("name") String name,
                                          @Field("email") String email,
                                          @Field("message") String message);

    /**
     * gender goes as a number and birth_date as text in whatever format the caller builds; nothing
     * here checks either.
     */
    @FormUrlEncoded
    @POST("api/change_infos/")
    Single<SuccessMessageResponse> changeInfos(@Header("Authorization") String authHeader,
                                          @Field("first_name") String firstName,
                                          @Field("last_name") String lastName,
                                          @Field("gender") int gender,
                                          @Field("birth_date") String birthDate,
                                          @Field("country") String country);
}
