// A caller's use of the library. Usage: java ... CustomerClientExample.java baseUrl token phone amount

import com.brarivan.customer.client.CustomerClient;
import com.brarivan.customer.client.model.operation.AddBalance;
import com.brarivan.customer.client.model.operation.NewCustomer;

import java.math.BigDecimal;
import java.util.UUID;

import org.springframework.web.client.RestTemplate;

public class CustomerClientExample {
  public static void main(final String[] args) {
    // Arguments are baseUrl, token, phone, amount in that order; a missing one throws
    // ArrayIndexOutOfBoundsException.
    final CustomerClient client = new CustomerClient(new RestTemplate(), args[0]);
    // Only creation takes the token, sent as a bearer header; each run gives the customer a fresh
    // random user reference.
    System.out.println("Created: " + client.createCustomerWithToken(NewCustomer.builder()
        .phoneNumber(args[2]).userReference(UUID.randomUUID()).build(), args[1]));
    System.out.println("Balance: " + client.getCustomerBalance(args[2]));
    // A non-numeric amount makes new BigDecimal throw NumberFormatException before the update
    // request is sent.
    System.out.println("Added: " + client.updateCustomerBalance(
        new AddBalance(new BigDecimal(args[3])), args[2]));
    System.out.println("Balance: " + client.getCustomerBalance(args[2]));
  }
}
