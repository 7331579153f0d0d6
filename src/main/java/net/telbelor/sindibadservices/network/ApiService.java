package net.telbelor.sindibadservices.network;

import h.e.s;

import k.MultipartBody;
import k.f0;

import n.b0.a;
import n.b0.e_2;
import n.b0.f_2;
import n.b0.i_2;
import n.b0.l_2;
import n.b0.n_2;
import n.b0.o;
import n.b0.q;
import n.b0.t;

import net.telbelor.sindibadservices.model.AdsResponse;
import net.telbelor.sindibadservices.model.ApiResponse;
import net.telbelor.sindibadservices.model.CardsResponse;
import net.telbelor.sindibadservices.model.CountriesPartnersResponse;
import net.telbelor.sindibadservices.model.CurrenciesResponse;
import net.telbelor.sindibadservices.model.HotelDetail;
import net.telbelor.sindibadservices.model.HotelOffersResponse;
import net.telbelor.sindibadservices.model.LoginRequest;
import net.telbelor.sindibadservices.model.LoginRequest2;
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

/**
 * Calls for a logged-in user take authHeader, and the caller supplies the whole Authorization
 * value.
 */
public interface ApiService {
    /**
     * Password reset takes three steps: this call, then verifyForgotMail, whose returned token
     * goes to submitPasswordReset.
     */
    @o("api/forgot/account/")
    @e_2
    s<StepResponse> forgotAccount(@n.b0.c("emailOrPhone") String emailOrPhone);

    @o("api/forgot/verify_mail/")
    @e_2
    s<TokenResponse> verifyForgotMail(@n.b0.c("code") String code, @n.b0.c("email") String email, @n.b0.c("token") String token);

    /**
     * token must come from verifyForgotMail. Both the password and its confirmation are sent.
     */
    @o("api/forgot/submit_password/")
    @e_2
    s<SuccessMessageResponse> submitPasswordReset(@n.b0.c("token") String token, @n.b0.c("emailOrPhone") String emailOrPhone, @n.b0.c("password") String password, @n.b0.c("confirm_password") String confirm_password);

    /**
     * Sign-up follows the same pattern: signupAccount, then email or phone verification that
     * returns a token, then submitSignupForm.
     */
    @o("api/signup/account/")
    @e_2
    s<StepResponse> signupAccount(@n.b0.c("emailOrPhone") String emailOrPhone);

    @o("api/signup/verify_mail/")
    @e_2
    s<TokenResponse> verifySignupMail(@n.b0.c("code") String code, @n.b0.c("email") String email, @n.b0.c("token") String token);

    /**
     * The country code and phone number are sent separately.
     */
    @o("api/signup/verify_tel/")
    @e_2
    s<TokenResponse> verifyPhone(@n.b0.c("countryCode") String countryCode, @n.b0.c("phone") String phone, @n.b0.c("token") String token);

    @o("api/signup/submit_form/")
    s<SuccessMessageResponse> submitSignupForm(@a SignUpRequest signUpRequest);

    @o("api/authLogin")
    s<LoginResponse> authLogin(@a LoginRequest loginRequest);

    @o("api/social_auth/")
    s<LoginResponse> loginWithSocial(@a LoginRequest2 loginRequest);

    @o("api/social_auth_google/")
    s<LoginResponse> loginWithGoogle(@a LoginRequest2 loginRequest);

    @n.b0.b("api/logout/")
    s<SuccessMessageResponse> logout(@i_2("Authorization") String authHeader);

    @o("api/upgrade_user/")
    @e_2
    s<SuccessMessageResponse> upgradeUser(@i_2("Authorization") String authHeader, @n.b0.c("type") int type, @n.b0.c("first_name") String firstName, @n.b0.c("last_name") String lastName, @n.b0.c("email") String email, @n.b0.c("country") String country, @n.b0.c("city") String city);

    @o("api/change_password/")
    @e_2
    s<SuccessMessageResponse> changePassword(@i_2("Authorization") String authHeader, @n.b0.c("current_password") String current, @n.b0.c("new_password") String newPassword, @n.b0.c("confirm_new_password") String confirmNewPassword);

    @o("api/updatePhone/")
    @e_2
    s<SuccessMessageResponse> updatePhone(@i_2("Authorization") String authHeader, @n.b0.c("dialCode") String dialCode, @n.b0.c("phone") String phone);

    @o("api/updateMail/")
    @e_2
    s<SuccessMessageResponse> updateMail(@i_2("Authorization") String authHeader, @n.b0.c("email") String email);

    @n_2("api/patchMail/")
    @e_2
    s<SuccessMessageResponse> patchMail(@i_2("Authorization") String authHeader, @n.b0.c("email") String email, @n.b0.c("code") String code);

    @o("api/firebase_token/")
    @e_2
    s<SuccessMessageResponse> updateFirebaseToken(@i_2("Authorization") String authHeader, @n.b0.c("type") int type, @n.b0.c("firebaseToken") String firebaseToken);

    /**
     * Partner lookups narrow step by step: countries, then the cities for a country code, then
     * partners for that code and id_city. langCode is sent with each call as well as the
     * Accept-Language every request carries.
     */
    @f_2("api/countries_partners/")
    s<PartnerCategoriesResponse> getCountriesPartners(@i_2("language") String langCode);

    @f_2("api/cities_partners/")
    s<PartnerCategoriesResponse> getCitiesPartners(@i_2("language") String langCode, @t("code") String code);

    @f_2("api/partners_infos/")
    s<PartnersResponse> getPartnersInfo(@i_2("language") String langCode, @t("code") String code, @t("id_city") int idCity);

    /**
     * The restaurant, hotel and teahouse lists all return HotelOffersResponse and page by offset.
     */
    @f_2("api/restaurant_offers/")
    s<HotelOffersResponse> getRestaurantOffers(@t("offset") int offset);

    @f_2("api/hotel_offers/")
    s<HotelOffersResponse> getHotelOffers(@t("offset") int offset);

    @f_2("api/teahouse_offers/")
    s<HotelOffersResponse> getTeahouseOffers(@t("offset") int offset);

    /**
     * Takes no authHeader. Its response type is CountriesPartnersResponse, unlike
     * getCountriesPartners.
     */
    @f_2("api/stats/")
    s<CountriesPartnersResponse> getStats();

    @f_2("api/type_user/")
    s<UserTypeResponse> getUserType(@i_2("Authorization") String authHeader);

    /**
     * Client and service-provider notifications take the same parameters. Here language is a
     * request parameter, not the Accept-Language value.
     */
    @f_2("api/notifications_hotels/")
    s<NotificationsResponse> getHotelNotifications(@i_2("Authorization") String authHeader, @t("id_client") int idClient, @t("language") String language, @t("offset") int offset);

    /**
     * status is a String and type an int here, while getHotelBookings takes type as a String.
     */
    @f_2("provider/hotel_bookings/")
    s<RestaurantBookingsResponse> getProviderHotelBookings(@i_2("Authorization") String authHeader, @t("type") int type, @t("status") String status);

    @f_2("api/hotel_bookings/")
    s<BookingsResponse> getHotelBookings(@i_2("Authorization") String authHeader, @t("type") String type);

    @f_2("api/my_privileges/")
    s<PrivilegesResponse> getPrivileges(@i_2("Authorization") String authHeader);

    @f_2("api/ads/")
    s<AdsResponse> getAds(@t("language") String language, @t("type") int type);

    @o("api/activateBigPrize/")
    s<SuccessMessageResponse> activateBigPrize(@i_2("Authorization") String authHeader);

    @f_2("api/getCurrencies/")
    s<CurrenciesResponse> getCurrencies(@i_2("Authorization") String authHeader);

    /**
     * Sends the image as a MultipartBody.Part together with its index.
     */
    @o("provider/uploadImageOffer/")
    @l_2
    s<ApiResponse> uploadOfferImage(@i_2("Authorization") String authHeader, @q("index") int index, @q MultipartBody.Part imageData);

    @f_2("api/tracking/")
    s<TrackingResponse> getTracking(@i_2("Authorization") String authHeader, @t("id") int idService);

    @f_2("provider/getTypeRooms/")
    s<RoomTypesResponse> getTypeRooms(@i_2("Authorization") String authHeader);

    @o("api/search_hotels/")
    s<HotelOffersResponse> searchHotels(@a HotelDetail hotelDetail);

    @o("api/search_restaurant/")
    s<HotelOffersResponse> searchRestaurant(@a HotelDetail hotelDetail);

    @o("api/search_teaHouse/")
    s<HotelOffersResponse> searchTeahouse(@a HotelDetail hotelDetail);

    @o("api/book_restaurant/")
    s<SuccessMessageResponse> bookRestaurant(@i_2("Authorization") String authHeader, @a HotelDetail hotelDetail);

    @o("api/book_offer/")
    s<SuccessMessageResponse> bookOffer(@i_2("Authorization") String authHeader, @a HotelDetail hotelDetail);

    @o("api/book_teaHouse/")
    s<SuccessMessageResponse> bookTeaHouse(@i_2("Authorization") String authHeader, @a HotelDetail hotelDetail);

    @f_2("api/notifications_hotels_service_provider/")
    s<NotificationsResponse> getProviderHotelNotifications(@i_2("Authorization") String authHeader, @t("id_client") int idClient, @t("language") String language, @t("offset") int offset);

    @o("api/read_notification/")
    @e_2
    s<SuccessMessageResponse> markNotificationRead(@i_2("Authorization") String authHeader, @n.b0.c("id_notification") int notificationId);

    @f_2("api/offers/favorites/")
    s<HotelOffersResponse> getFavorites(@i_2("Authorization") String authHeader);

    @f_2("api/promo_training/")
    s<TrainingResponse> getPromoTraining(@i_2("country") String country);

    /**
     * type and id fill the path. cancelBooking and removeOffer use the same {type}/{id} shape.
     */
    @f_2("api/offers/{type}/{id}")
    s<OfferResponse> getOfferDetails(@i_2("Authorization") String authHeader, @n.b0.s("type") int type, @n.b0.s("id") int id);

    @o("api/offers/add_favoris/")
    @e_2
    s<SuccessMessageResponse> addFavorite(@i_2("Authorization") String authHeader, @n.b0.c("type") int type, @n.b0.c("id_offer") int id_offer, @n.b0.c("status") int status);

    @n.b0.b("api/cancel_booking/{type}/{id}")
    s<SuccessMessageResponse> cancelBooking(@i_2("Authorization") String authHeader, @n.b0.s("type") int type, @n.b0.s("id") int idOffer);

    /**
     * Takes no authHeader, unlike the other card and offer detail calls.
     */
    @f_2("api/client_cards")
    s<CardsResponse> getClientCards();

    @f_2("provider/services_stats/")
    s<StatsResponse> getServicesStats(@i_2("Authorization") String authHeader);

    @f_2("provider/myOffers/")
    s<HotelOffersResponse> getMyOffers(@i_2("Authorization") String authHeader);

    @o("provider/addOfferRestaurant/")
    s<SuccessMessageResponse> addRestaurantOffer(@i_2("Authorization") String authHeader, @a RestaurantOffer restaurantOffer);

    @o("provider/editOfferRestaurant/")
    s<SuccessMessageResponse> editRestaurantOffer(@i_2("Authorization") String authHeader, @a RestaurantOffer restaurantOffer);

    @o("provider/addOfferTeahouse/")
    s<SuccessMessageResponse> addTeahouseOffer(@i_2("Authorization") String authHeader, @a RestaurantOffer restaurantOffer);

    @o("provider/editOfferTeahouse/")
    s<SuccessMessageResponse> editTeahouseOffer(@i_2("Authorization") String authHeader, @a RestaurantOffer restaurantOffer);

    @o("provider/addOffer/")
    s<SuccessMessageResponse> addOffer(@i_2("Authorization") String authHeader, @a Offer offer);

    /**
     * index is a parameter here, while removeOfferMedia puts it in the path.
     */
    @n.b0.b("provider/remove_media_offer/{filename}")
    s<ApiResponse> removeMedia(@i_2("Authorization") String authHeader,
                               @n.b0.s("filename") String filename,
                               @t("index") int index);

    /**
     * Values fill placeholders by name, so offerId goes to {id_offer} and typeId to {type} even
     * though they are listed in the other order. The leading slash starts the path at the host
     * root.
     */
    @n.b0.b("/provider/removeMediaOffer/{type}/{id_offer}/{filename}/{index}")
    s<ApiResponse> removeOfferMedia(@i_2("Authorization") String authHeader,
                                    @n.b0.s("id_offer") int offerId,
                                    @n.b0.s("type") int typeId,
                                    @n.b0.s("filename") String filename,
                                    @n.b0.s("index") int index);

    @o("provider/editOffer/")
    s<SuccessMessageResponse> editOffer(@i_2("Authorization") String authHeader, @a Offer offer);

    @n.b0.b("provider/removeOffer/{type}/{id_offer}")
    s<SuccessMessageResponse> removeOffer(
            @i_2("Authorization") String authHeader,
            @n.b0.s("type") int type,
            @n.b0.s("id_offer") int offerId);

    @o("provider/accept_booking_hotels/")
    @e_2
    s<SuccessMessageResponse> acceptHotelBooking(
            @i_2("Authorization") String authHeader,
            @n.b0.c("type") int type,
            @n.b0.c("id") int id,
            @n.b0.c("accept") boolean accept);

    /**
     * type is an Integer here, not the int used by the other calls.
     */
    @o("api/delete_documents")
    @e_2
    s<UploadDocumentResponse> deleteDocuments(
            @i_2("Authorization") String authHeader,
            @n.b0.c("upgradeToken") String upgradeToken,
            @n.b0.c("type") Integer type);

    /**
     * upgradeToken arrives already built by the caller rather than as a String as in
     * deleteDocuments.
     */
    @l_2
    @o("api/add_documents")
    s<UploadDocumentResponse> addDocuments(
            @i_2("Authorization") String authHeader,
            @q("upgradeToken") f0 upgradeToken,
            @q("type") Integer type,
            @q MultipartBody.Part attachment);

    @f_2("provider/restaurant_offers/")
    s<RestaurantOffersResponse> getProviderRestaurantOffers(
            @i_2("Authorization") String authHeader);

    @f_2("provider/teahouse_offers/")
    s<RestaurantOffersResponse> getProviderTeahouseOffers(
            @i_2("Authorization") String authHeader);

    @l_2
    @o("api/change_avatar/")
    s<SuccessMessageResponse> uploadAvatar(@i_2("Authorization") String authHeader,
                                           @q MultipartBody.Part avatar);

    @e_2
    @o("api/contact/")
    s<SuccessMessageResponse> sendContact(@n.b0.c("name") String name,
                                          @n.b0.c("email") String email,
                                          @n.b0.c("message") String message);

    /**
     * All five profile fields are sent together in one call.
     */
    @e_2
    @o("api/change_infos/")
    s<SuccessMessageResponse> changeInfos(@i_2("Authorization") String authHeader,
                                          @n.b0.c("first_name") String firstName,
                                          @n.b0.c("last_name") String lastName,
                                          @n.b0.c("gender") int gender,
                                          @n.b0.c("birth_date") String birthDate,
                                          @n.b0.c("country") String country);
}
