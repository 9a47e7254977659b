/*
 * Wraps a RestTemplate to call a customer service: each method builds a URL from the superclass
 * base URL and a fixed path, sends the request, and returns the deserialized response body.
 * Creation posts a NewCustomer with a bearer token. Balance lookup and update address the customer
 * by phone number, appended as the last path segment. The class keeps no state of its own beyond
 * what it passes to the superclass.
 */
package com.brarivan.customer.client;

import com.brarivan.common.client.rest.AbstractRestClient;
import com.brarivan.customer.client.model.Balance;
import com.brarivan.customer.client.model.Customer;
import com.brarivan.customer.client.model.operation.AddBalance;
import com.brarivan.customer.client.model.operation.NewCustomer;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.web.client.RestTemplate;

public class CustomerClient extends AbstractRestClient {
  public static final String STRING_FORMAT_2_ARGS = "%s/%s";
  public static final String STRING_FORMAT_3_ARGS = "%s/%s/%s";
  public static final String CUSTOMER_PATH = "customer";
  public static final String CUSTOMER_BALANCE_PATH = "customer/balance";

  public CustomerClient(final RestTemplate restTemplate, final String baseUrl) {
    super(restTemplate, baseUrl);
  }

  /**
   * Create customer.
   *
   * @param newCustomer Customer data
   * @param token       Bearer token sent in the Authorization header
   * @return Created customer
   */
  public Customer createCustomerWithToken(final NewCustomer newCustomer, final String token) {
    final String getUrl = String.format(STRING_FORMAT_2_ARGS, getBaseUrl(), CUSTOMER_PATH);
    final HttpHeaders headers = new HttpHeaders();
    // A null token is concatenated as the text null, so the header becomes Bearer null.
    headers.set("Authorization", "Bearer " + token);
    headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
    final HttpEntity<NewCustomer> entity = new HttpEntity<>(newCustomer, headers);
    return getRestTemplate()
        .exchange(getUrl, HttpMethod.POST, entity, Customer.class)
        .getBody();
  }

  /**
   * Get customer balance.
   *
   * @param phoneNumber Customer phone number
   * @return Balance
   */
  public Balance getCustomerBalance(final String phoneNumber) {
    final String getUrl =
        String.format(STRING_FORMAT_3_ARGS, getBaseUrl(), CUSTOMER_BALANCE_PATH, phoneNumber);
    return getRestTemplate().getForEntity(getUrl, Balance.class).getBody();
  }

  /**
   * Update customer balance.
   *
   * @param addBalance  Balance to add
   * @param phoneNumber Customer phone number
   * @return Updated balance
   */
  public Balance updateCustomerBalance(final AddBalance addBalance, final String phoneNumber) {
    final String getUrl =
        String.format(STRING_FORMAT_3_ARGS, getBaseUrl(), CUSTOMER_BALANCE_PATH, phoneNumber);
    final HttpHeaders headers = new HttpHeaders();
    headers.setContentType(MediaType.APPLICATION_JSON);
    // Unlike customer creation, this request carries no Authorization header.
    final HttpEntity<AddBalance> requestEntity = new HttpEntity<>(addBalance, headers);
    return getRestTemplate().exchange(getUrl, HttpMethod.PUT, requestEntity, Balance.class).getBody();
  }
}
