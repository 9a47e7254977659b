// Stand-in for the customer service, which is not here: an in-memory HTTP server on localhost
// that answers the calls of CustomerClient. Usage: java ... CustomerService.java [port]

import com.brarivan.customer.client.model.Balance;
import com.brarivan.customer.client.model.Customer;
import com.brarivan.customer.client.model.operation.AddBalance;
import com.brarivan.customer.client.model.operation.NewCustomer;
import com.brarivan.customer.client.model.structure.CurrencyType;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import jakarta.validation.ConstraintViolation;
import jakarta.validation.Validation;
import jakarta.validation.Validator;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class CustomerService {
  private static final ObjectMapper MAPPER = new ObjectMapper();
  private static final Validator VALIDATOR =
      Validation.buildDefaultValidatorFactory().getValidator();
  /** The balance of each customer, by phone number. */
  private static final Map<String, Balance> BALANCES = new HashMap<>();

  public static void main(final String[] args) throws IOException {
    final int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    final HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    server.createContext("/customer", exchange -> {
      try (exchange) {
        Map.Entry<Integer, Object> answer;
        try {
          answer = handle(exchange);
        } catch (final JsonProcessingException e) {
          answer = Map.entry(400, e.getOriginalMessage());
        }
        final byte[] body = MAPPER.writeValueAsBytes(answer.getValue());
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer.getKey(), body.length);
        exchange.getResponseBody().write(body);
      }
    });
    server.start();
    System.out.println("Customer service stand-in on http://localhost:" + port);
  }

  /** Answers a request with its status and body. */
  private static synchronized Map.Entry<Integer, Object> handle(final HttpExchange exchange)
      throws IOException {
    final String path = exchange.getRequestURI().getPath();
    final String method = exchange.getRequestMethod();
    if (path.equals("/customer") && method.equals("POST")) {
      final String auth = exchange.getRequestHeaders().getFirst("Authorization");
      if (auth == null || !auth.startsWith("Bearer ")) {
        return Map.entry(401, "A bearer token is required");
      }
      final NewCustomer request = MAPPER.readValue(exchange.getRequestBody(), NewCustomer.class);
      final String violations = VALIDATOR.validate(request).stream()
          .map(ConstraintViolation::getMessage).collect(Collectors.joining("; "));
      if (!violations.isEmpty()) {
        return Map.entry(400, violations);
      }
      if (BALANCES.containsKey(request.getPhoneNumber())) {
        return Map.entry(409, "A customer has this phone number already");
      }
      final Customer customer = new Customer(BALANCES.size() + 1L, request.getPhoneNumber(),
          request.getCurrency() == null ? CurrencyType.XAF : request.getCurrency(),
          request.getUserReference());
      BALANCES.put(customer.getPhoneNumber(), new Balance(BigDecimal.ZERO, customer.getCurrency()));
      return Map.entry(200, customer);
    }
    final String phone = path.substring(path.lastIndexOf('/') + 1);
    final Balance balance = BALANCES.get(phone);
    if (!path.equals("/customer/balance/" + phone) || balance == null) {
      return Map.entry(404, "No such customer");
    }
    if (method.equals("PUT")) {
      final BigDecimal amount =
          MAPPER.readValue(exchange.getRequestBody(), AddBalance.class).getBalance();
      if (amount == null) {
        return Map.entry(400, "Balance is required");
      }
      balance.setBalance(balance.getBalance().add(amount));
    }
    return method.matches("GET|PUT") ? Map.entry(200, balance) : Map.entry(405, "Not allowed");
  }
}
