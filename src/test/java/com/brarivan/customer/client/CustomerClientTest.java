/*
 * Runs CustomerClient against a MockRestServiceServer bound to its own RestTemplate, so no request
 * leaves the process. Each test scripts the requests it expects, matching URL, method, headers and
 * exact body, with canned replies that are met in the order declared. It then compares the
 * toString of the client's result, or the exception thrown.
 */
package com.brarivan.customer.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.http.MediaType.APPLICATION_JSON;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.content;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.header;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.method;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withStatus;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import com.brarivan.customer.client.model.operation.AddBalance;
import com.brarivan.customer.client.model.operation.NewCustomer;
import com.brarivan.customer.client.model.structure.CurrencyType;

import java.math.BigDecimal;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.RestTemplate;

class CustomerClientTest {
  /**
   * The client gets only the host; the expectations show it appends /customer, plus
   * /balance/{phone} for balance calls.
   */
  private static final String URL = "http://customers.test/customer";
  private final RestTemplate restTemplate = new RestTemplate();
  /**
   * Binding swaps the template's request factory, so the mock sees only calls made through this
   * same template instance.
   */
  private final MockRestServiceServer server = MockRestServiceServer.bindTo(restTemplate).build();
  private final CustomerClient client = new CustomerClient(restTemplate, "http://customers.test");

  @Test
  void createsCustomerWithBearerToken() {
    final UUID user = UUID.randomUUID();
    // content().string compares exact text, so this key order and the lack of spaces must match
    // the client's serialization.
    final String json =
        "{\"phoneNumber\":\"23769\",\"currency\":\"XAF\",\"userReference\":\"" + user + "\"}";
    // Dropping the leading brace and prefixing gives {"reference":7,"phoneNumber":"23769",...},
    // the request echoed back with a reference.
    server.expect(requestTo(URL)).andExpect(method(HttpMethod.POST))
        .andExpect(header("Authorization", "Bearer tok"))
        .andExpect(header("Content-Type", "application/json;charset=UTF-8"))
        .andExpect(content().string(json))
        .andRespond(withSuccess("{\"reference\":7," + json.substring(1), APPLICATION_JSON));
    assertEquals("Customer(reference=7, phoneNumber=23769, currency=XAF, userReference=" + user + ")",
        client.createCustomerWithToken(new NewCustomer("23769", CurrencyType.XAF, user), "tok")
            .toString());
  }

  @Test
  void readsAndAddsToBalance() {
    server.expect(requestTo(URL + "/balance/23769")).andExpect(method(HttpMethod.GET))
        .andRespond(withSuccess("{\"balance\":12.50,\"currency\":\"XAF\"}", APPLICATION_JSON));
    // Both expectations share one URL; declaration order makes the first call a GET and the second
    // a PUT.
    server.expect(requestTo(URL + "/balance/23769")).andExpect(method(HttpMethod.PUT))
        .andExpect(content().contentType(APPLICATION_JSON))
        .andExpect(content().string("{\"balance\":5}"))
        .andRespond(withSuccess("{\"balance\":17.50,\"currency\":\"XAF\"}", APPLICATION_JSON));
    // The expected text keeps the trailing zero, so parsing must preserve the scale of 12.50.
    assertEquals("Balance(balance=12.50, currency=XAF)",
        client.getCustomerBalance("23769").toString());
    assertEquals("Balance(balance=17.50, currency=XAF)",
        client.updateCustomerBalance(new AddBalance(BigDecimal.valueOf(5)), "23769").toString());
  }

  @Test
  void errorStatusSurfacesAsException() {
    server.expect(requestTo(URL + "/balance/23769")).andRespond(withStatus(HttpStatus.NOT_FOUND));
    // The client does not catch the error: RestTemplate's default handler throws for the 404, and
    // NotFound reaches the caller.
    assertThrows(HttpClientErrorException.NotFound.class, () -> client.getCustomerBalance("23769"));
  }
}
