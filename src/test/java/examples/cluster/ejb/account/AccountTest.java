/*
 * Drives the Account bean end to end through the home stub, checking stored balances, the
 * exception type each failure reaches the client with, identity and metadata, and the container
 * calls of the home. A static counter gives every test a distinct H2 URL. DB_CLOSE_DELAY=-1 keeps
 * each in-memory database alive between connections, because connections open and close between
 * calls. One test reloads the home stub class in new class loaders so its static method lookup
 * runs while four threads race.
 */
package examples.cluster.ejb.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.ObjectNotFoundException;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.ejb20.interfaces.EntityEJBObjectIntf;
import weblogic.ejb20.interfaces.RemoteHome;

/**
 * Each test deploys the bean over a database of its own and works through the home stub that
 * Deploy answers, so every call crosses stub, skeleton, server object, bean and database.
 */
public class AccountTest {

    /**
     * The counter is static because JUnit makes a new instance for each test. An instance field
     * would restart at zero, and every test would reuse the same database.
     */
    private static int databases = 0;

    private AccountHome home;

    @BeforeClass
    public static void nameServer() {
        // Admin.getServerName reads this property, and the create test expects "testserver" as the
        // server named in an AccountResult.
        System.setProperty("weblogic.Name", "testserver");
    }

    @Before
    public void deploy() throws Exception {
        databases++;
        // For example, the third test to run deploys over jdbc:h2:mem:accounts3.
        home = Deploy.deploy("jdbc:h2:mem:accounts" + databases + ";DB_CLOSE_DELAY=-1");
    }

    private double balanceFound(String id) throws Exception {
        // The lookup goes through the home each time, so the balance comes from the stored row and
        // not from an object the test already holds.
        return home.findByPrimaryKey(new AccountPK(id)).balance().getBalance();
    }

    private void assertGone(String id) throws Exception {
        // Only ObjectNotFoundException counts as gone. Any other exception escapes and fails the
        // test.
        try {
            home.findByPrimaryKey(new AccountPK(id));
            fail("account " + id + " still found");
        } catch (ObjectNotFoundException expected) {
        }
    }

    @Test
    public void createOpensAccountOnThisServer() throws Exception {
        AccountResult result = home.create("1001", 100).balance();
        assertEquals(100.0, result.getBalance(), 0);
        assertEquals("testserver", result.getServer());
    }

    @Test
    public void findSeesTheCreatedRow() throws Exception {
        home.create("1001", 100);
        assertEquals(100.0, balanceFound("1001"), 0);
    }

    @Test
    public void depositIsStored() throws Exception {
        assertEquals(150.0, home.create("1001", 100).deposit(50).getBalance(), 0);
        assertEquals(150.0, balanceFound("1001"), 0);
    }

    @Test
    public void withdrawIsStored() throws Exception {
        assertEquals(70.0, home.create("1001", 100).withdraw(30).getBalance(), 0);
        assertEquals(70.0, balanceFound("1001"), 0);
    }

    @Test
    public void eachRemoveDeletesTheRow() throws Exception {
        // Covers three ways to remove: on the object itself, through the home by key, and through
        // the home by handle. The handle route resolves to the object's key before removing.
        home.create("1", 1).remove();
        assertGone("1");
        home.create("2", 2);
        home.remove(new AccountPK("2"));
        assertGone("2");
        home.remove(home.create("3", 3).getHandle());
        assertGone("3");
    }

    @Test
    public void identityCallsReachTheirObjects() throws Exception {
        Account account = home.create("1001", 100);
        Account other = home.create("1002", 100);
        assertEquals(new AccountPK("1001"), account.getPrimaryKey());
        // isIdentical compares primary keys, so the object behind the handle matches its source,
        // while 1001 against 1002 does not.
        assertTrue(account.isIdentical(account.getHandle().getEJBObject()));
        assertFalse(account.isIdentical(other));
        AccountHome sameHome = (AccountHome) account.getEJBHome();
        assertTrue(sameHome.findByPrimaryKey(new AccountPK("1002")).isIdentical(other));
        EJBMetaData meta = home.getEJBMetaData();
        assertEquals(AccountHome.class, meta.getHomeInterfaceClass());
        assertEquals(Account.class, meta.getRemoteInterfaceClass());
        assertEquals(AccountPK.class, meta.getPrimaryKeyClass());
        assertFalse(meta.isSession());
        AccountHome handled = (AccountHome) home.getHomeHandle().getEJBHome();
        assertTrue(handled.findByPrimaryKey(new AccountPK("1001")).isIdentical(account));
    }

    @Test
    public void containerCallsAnswerFromTheHome() throws Exception {
        // The cast succeeds only if the home stub also implements the container's RemoteHome
        // interface.
        RemoteHome container = (RemoteHome) home;
        Account account = home.create("1001", 100);
        assertFalse(container.usesBeanManagedTx());
        assertEquals("AccountHome", container.getDeployedJNDIName().toString());
        assertTrue(account.isIdentical(container.allocateEJBObject(new AccountPK("1001"))));
        // The object allocated without a key has none until setPrimaryKey gives it one.
        EntityEJBObjectIntf allocated = (EntityEJBObjectIntf) container.allocateEJBObject();
        allocated.setPrimaryKey(new AccountPK("1001"));
        assertEquals(new AccountPK("1001"), allocated.getPrimaryKey());
        // Undeploy unexports the home, so any later call through the stub must end in a
        // RemoteException.
        container.undeploy();
        try {
            home.findByPrimaryKey(new AccountPK("1001"));
            fail("undeployed home still answers");
        } catch (RemoteException expected) {
        }
    }

    /**
     * Loads the home stub class afresh in each round, so that its one-time method lookup runs
     * again while several threads build stubs at once. Each thread copies what it sees at once.
     */
    @Test
    public void homeStubsBuiltAtOnceSeeEveryMethod() throws Exception {
        final String name = AccountBeanHomeImpl_WLStub.class.getName();
        final ClassLoader parent = getClass().getClassLoader();
        ExecutorService pool = Executors.newFixedThreadPool(4);
        try {
            for (int round = 0; round < 100; round++) {
                // This loader defines the stub class itself and delegates every other class to the
                // parent. Each round therefore gets a class whose static initializer has not yet
                // run, while everything it depends on stays shared.
                final Class<?> stubClass = new ClassLoader(parent) {
                    protected Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
                        if (!className.equals(name)) {
                            return super.loadClass(className, resolve);
                        }
                        try (InputStream in = parent.getResourceAsStream(name.replace('.', '/') + ".class")) {
                            byte[] bytes = in.readAllBytes();
                            return defineClass(name, bytes, 0, bytes.length);
                        } catch (IOException e) {
                            throw new ClassNotFoundException(name, e);
                        }
                    }
                }.loadClass(name);
                // The barrier releases all four tasks together, so their first constructor calls,
                // which start class initialization, overlap.
                final CyclicBarrier start = new CyclicBarrier(4);
                List<Future<Method[]>> seen = new ArrayList<Future<Method[]>>();
                for (int i = 0; i < 4; i++) {
                    seen.add(pool.submit(new Callable<Method[]>() {
                        public Method[] call() throws Exception {
                            start.await();
                            // wl_getMethods is called reflectively because the class comes from
                            // another loader and cannot be cast to the test's view of it.
                            Object stub = stubClass.getConstructor().newInstance();
                            return ((Method[]) stubClass.getMethod("wl_getMethods").invoke(stub)).clone();
                        }
                    }));
                }
                for (Future<Method[]> methods : seen) {
                    // A null entry means a thread saw the method table before it was filled. get()
                    // also rethrows any failure inside the task.
                    assertFalse("round " + round, Arrays.asList(methods.get()).contains(null));
                }
            }
        } finally {
            // The pool is shut down in finally so its threads do not outlive a failed round.
            pool.shutdown();
        }
    }

    @Test(expected = DuplicateKeyException.class)
    public void secondCreateWithSameIdFails() throws Exception {
        home.create("1001", 100);
        // The second create reuses key 1001 with another balance and must be refused. The
        // annotation fails the test on any other outcome.
        home.create("1001", 5);
    }

    @Test(expected = ObjectNotFoundException.class)
    public void findingUnknownIdFails() throws Exception {
        home.findByPrimaryKey(new AccountPK("nope"));
    }

    @Test
    public void invalidDepositFailsRemotelyAndKeepsBalance() throws Exception {
        Account account = home.create("1001", 100);
        try {
            // The bean rejects a negative deposit with an unchecked IllegalArgumentException. It
            // reaches the client wrapped in a RemoteException, and nothing is stored, so the
            // balance stays 100.
            account.deposit(-5);
            fail("negative deposit accepted");
        } catch (RemoteException expected) {
            assertTrue(expected.getCause() instanceof IllegalArgumentException);
        }
        assertEquals(100.0, account.balance().getBalance(), 0);
    }

    @Test
    public void invalidWithdrawalsFailAndKeepBalance() throws Exception {
        Account account = home.create("1001", 100);
        try {
            // 100.01 exceeds the balance of 100 by one cent. AccountException is declared, so it
            // arrives unwrapped, unlike the failure in the deposit test.
            account.withdraw(100.01);
            fail("overdraft accepted");
        } catch (AccountException expected) {
        }
        try {
            account.withdraw(-1);
            fail("negative withdrawal accepted");
        } catch (AccountException expected) {
        }
        assertEquals(100.0, account.balance().getBalance(), 0);
    }

    @Test(expected = RemoteException.class)
    public void callOnRemovedAccountFails() throws Exception {
        Account account = home.create("1001", 100);
        // The stub still holds key 1001, but loading the bean for a deleted row fails, and that
        // failure reaches the client as a RemoteException.
        home.remove(new AccountPK("1001"));
        account.balance();
    }
}
